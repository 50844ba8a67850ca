// Stand-in for the sniper SDK (outside code): marks a core implementation and the interfaces it is registered under.
package com.yy.android.sniper.annotation.sneak;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface DartsRegister {
    Class<?> dependent() default Void.class;

    Class<?>[] dependentArray() default {};
}
