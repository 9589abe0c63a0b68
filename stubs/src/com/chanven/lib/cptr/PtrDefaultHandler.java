/*
 * Stand-in for the pull-to-refresh library com.chanven.lib.cptr (not served): what runs when a
 * refresh begins.
 */
package com.chanven.lib.cptr;

public abstract class PtrDefaultHandler {
    public abstract void onRefreshBegin(PtrFrameLayout frame);
}
