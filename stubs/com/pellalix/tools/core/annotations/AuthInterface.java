// 替身: 号码认证工具库的接口标记注解 AuthInterface
package com.pellalix.tools.core.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface AuthInterface {
}
