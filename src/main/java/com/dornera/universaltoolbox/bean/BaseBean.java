/*
 * Generic response envelope holding a status code, a message and a payload of type T. It also
 * carries login fields (user name, token and user id) and membership details. Each field is read
 * and written through its own plain getter and setter, with no checks or defaults.
 */
package com.dornera.universaltoolbox.bean;

import java.io.Serializable;

public class BaseBean<T> implements Serializable {


    private int Code;
    private String userName;
    private String token;
    private String userid;
    private String Message;
    /**
     * The payload type is chosen by the caller; for example, getData() on a BaseBean<String>
     * returns a String. It stays null until setData is called.
     */
    private T Data;
    private MemberShipBean memberShip;


    public int getCode() {
        return Code;
    }

    public T getData() {
        return Data;
    }

    public String getMessage() {
        return Message;
    }

    public void setCode(int code) {
        this.Code = code;
    }

    public void setMessage(String message) {
        this.Message = message;
    }

    public void setData(T data) {
        this.Data = data;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public MemberShipBean getMemberShipBean() {
        return memberShip;
    }

    public void setMemberShipBean(MemberShipBean memberShip) {
        this.memberShip = memberShip;
    }


}
