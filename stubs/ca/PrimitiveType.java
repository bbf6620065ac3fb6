package ca;

// Stand-in for kotlin-reflect's PrimitiveType, in the order of its ordinals.
public enum PrimitiveType {
    BOOLEAN("Boolean"), CHAR("Char"), BYTE("Byte"), SHORT("Short"), INT("Int"), FLOAT("Float"), LONG("Long"), DOUBLE("Double");

    final String typeName;

    PrimitiveType(String typeName) {
        this.typeName = typeName;
    }
}
