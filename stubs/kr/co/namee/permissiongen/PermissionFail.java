// Stand-in for kr.co.namee.permissiongen.PermissionFail (PermissionGen, not on Maven Central):
// marks the method PermissionGen calls when a permission of the request code is denied.
package kr.co.namee.permissiongen;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PermissionFail {
    int requestCode();
}
