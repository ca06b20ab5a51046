/*
 * Serializable generic wrapper for a server reply: an int Tag, text Message and Description, and a
 * payload Result of type T. Its capitalised field names match the reply's keys, such as the
 * "Result" object the fragment reads.
 */
package com.calrenex.yinbaohui.base;

import java.io.Serializable;

public class BaseBean<T> implements Serializable{

    private int Tag;
    private String Message;
    private String Description;
    /**
     * Its type is chosen per reply, e.g. a list or a single bean.
     */
    private T Result;

    public int getTag() {
        return Tag;
    }

    public void setTag(int Tag) {
        this.Tag = Tag;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public T getResult() {
        return Result;
    }

    public void setResult(T Result) {
        this.Result = Result;
    }

}
