/*
 * Maps integer codes to enum constants through each constant's getValue, for enums whose codes are
 * set explicitly rather than taken from ordinals.
 */
package net.privevo.core.bridge.flip;

public class IntegerEnum {
    public static <T extends Enum<T> & IntegerEnum.Values<T>> T create(final Class<T> pType, final int pValueID) {
        for (final T enumValue : pType.getEnumConstants()) {
            if (enumValue.getValue() == pValueID) {
                return enumValue;
            }
        }
        // Reached when no constant matches; for example Direction.valueOf(7) throws with "Value 7
        // is not a valid Direction.".
        throw new IllegalArgumentException(String.format("Value %2$d is not a valid %1$s.", pType.getSimpleName(), pValueID));
    }

    public interface Values<T extends Enum<T>> {
        public int getValue();
    }
}
