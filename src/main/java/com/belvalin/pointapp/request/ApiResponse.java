/*
 * The common reply wrapper that Gson fills. BaseObserver treats status 0 as success.
 */
package com.belvalin.pointapp.request;

/**
 * <p>网络请求返回的status和data</p>
 */
public class ApiResponse<T> {
    public int status;
    public String message;
    public T data;
}
