package com.example.farmingmasterymaster.bean;

/**
 * Reply of every request: code (200 success, 401 not logged in), msg, data and a second part,
 * subjoin.
 */
public class BaseBean<T, T1> {
    private int code;
    private String msg;
    private T data;
    private T1 subjoin;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public T1 getSubjoin() {
        return subjoin;
    }
}
