// Stand-in for Forge's @Mod: marks the class that the loader constructs.
package net.minecraftforge.fml.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Mod {
    /** The mod id. */
    String value();
}
