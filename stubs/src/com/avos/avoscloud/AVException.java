// Stand-in for com.avos.avoscloud.AVException of the LeanCloud push SDK, which no registry serves.
package com.avos.avoscloud;

/**
 * A failed call; SaveCallback.done gets one, or null on success.
 */
public class AVException extends Exception {
}
