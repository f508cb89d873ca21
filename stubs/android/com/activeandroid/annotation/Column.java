// Stand-in for ActiveAndroid (not served by any registry): @Column marks a model field stored in a
// table column (named after the field unless name is given). FIELD-only, so Kotlin puts it on the field.
package com.activeandroid.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {
    String name() default "";
}
