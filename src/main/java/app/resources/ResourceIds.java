/*
 * Keeps two public static arrays of attribute ids, two and seven entries long, and has no code of
 * its own.
 */
package app.resources;

/**
 * Attribute id arrays used for styled attribute lookups.
 */
public abstract class ResourceIds {

    public static final int[] primaryIds = new int[] {
            2130903622,
            2130903990,
    };


    public static final int[] styleableAttrs = new int[] {
            16842931,
            2130903634,
            2130903635,
            2130903636,
            2130903681,
            2130903690,
            2130903691,
    };

}
