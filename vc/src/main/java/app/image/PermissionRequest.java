/*
 * Pairs a list of permissions with a Function1 callback in two final fields; the code here only
 * stores them.
 */
package app.image;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class PermissionRequest {

    public final List permissions;
    public final Function1 callback;

    public PermissionRequest(List list, Function1 callback) {
        this.permissions = list;
        this.callback = callback;
    }
}
