package com.belvalin.pointapp.request;

import android.content.Context;

import rx.Observer;

/**
 * Turns an ApiResponse stream into two callbacks. onSuccess receives the data of a status-0 reply,
 * and onFail receives any other status, or -1 for a transport or parse error.
 */
public abstract class BaseObserver<T> implements Observer<ApiResponse<T>> {

    private Context mContext;

    private void showDialog(String msg) {

    }

    public BaseObserver(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        onFail(-1);
    }

    @Override
    public void onNext(ApiResponse<T> response) {
        // For example, status 0 passes data to onSuccess, while status 3 passes 3 to onFail.
        if (response.status == 0) {
            onSuccess(response.data);
        } else {
            onFail(response.status);
        }
    }



    /**
     * 访问成功
     */
    public abstract void onSuccess(T t);

    /**
     * 访问失败: the server's status, or -1 when the request itself failed
     */
    public abstract void onFail(int status);
}
