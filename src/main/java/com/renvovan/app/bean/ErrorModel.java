/*
 * Plain holder pairing an arbitrary object with a title and message.
 */
package com.renvovan.app.bean;

public class ErrorModel {
    public Object object;
    public String title;
    public String message;
}
