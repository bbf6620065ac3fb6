/*
 * Declares a single operation turning a RawInput into a ConversionResult.
 */
package app.adapters;

import inputs.RawInput;

public interface Converter {
  ConversionResult transform(RawInput response);
}
