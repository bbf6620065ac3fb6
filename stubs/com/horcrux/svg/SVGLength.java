package com.horcrux.svg;

// Stand-in for react-native-svg's SVGLength (also named Q_2): a the number, b its unit.
public class SVGLength {
    public enum UnitType { UNKNOWN, NUMBER, PERCENTAGE, EMS, EXS, PX, CM, MM, IN, PT, PC }

    public final double a;
    public final UnitType b;

    public SVGLength(double value, UnitType unit) {
        this.a = value;
        this.b = unit;
    }
}
