package com.belvalin.pointapp.request;

import android.content.Context;

import rx.Observer;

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
    }

    @Override
    public void onNext(ApiResponse<T> response) {
    }



    /**
     * 访问成功
     */
    public abstract void onSuccess(T t);

    /**
     * 访问失败
     */
    public abstract void onFail(int status);
}
