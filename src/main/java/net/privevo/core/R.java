package net.privevo.core;

public final class R {

    private R() {}
}
