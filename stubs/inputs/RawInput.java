package inputs;

// Stand-in for the raw input of a Converter.
public class RawInput {
}
