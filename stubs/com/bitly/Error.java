// Stand-in for Bitly's SDK error (see Bitly.java).
package com.bitly;

public class Error {
    private final String errorMessage;

    public Error(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
