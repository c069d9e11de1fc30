// Stand-in for Bitly's SDK response (see Bitly.java): the link that shorten() produced.
package com.bitly;

public class Response {
    private final String bitlink;

    public Response(String bitlink) {
        this.bitlink = bitlink;
    }

    public String getBitlink() {
        return bitlink;
    }
}
