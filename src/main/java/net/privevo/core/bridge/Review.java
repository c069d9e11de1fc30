/*
 * Java handle for a book review held by native code. An instance either wraps an existing native
 * pointer and reference, or is built by running the native constructor after the no-argument
 * superclass constructor. Every value is read back through a native getter.
 */
package net.privevo.core.bridge;

import java.util.Date;

/**
 * Rom Privevo Core interfaced class containing book review information.
 */
public class Review extends NativeBacked{

    public Review(long objPtr, long objRef) {
        super(objPtr, objRef);
    }

    public Review (Book book, String author, String text,  float rating, Date date){
        super();
        constructor(book, author, text, rating, date);
    }

    public Review (Book book, String author,  float rating, Date date){
        super();
        // Passes null as the text, so this form supplies only author, rating and date.
        constructor(book, author, null, rating, date);
    }
    private native void constructor(Book book, String author, String text,  float rating, Date date);

    public native String getAuthor();
    public native String getText();
    public native float getRating();
    public native Date getDate();
    public native boolean hasComment();
}
