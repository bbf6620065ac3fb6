package app.adapters;

// Stand-in for the result type of a Converter.
public class ConversionResult {
}
