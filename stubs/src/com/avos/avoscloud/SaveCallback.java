// Stand-in for com.avos.avoscloud.SaveCallback of the LeanCloud push SDK, which no registry serves.
package com.avos.avoscloud;

public abstract class SaveCallback {

    /**
     * e is null when the save succeeded.
     */
    public abstract void done(AVException e);
}
