// Stands in for react-native-svg's package: its views draw natively, which no host here does, so it
// hands the React host neither modules nor view managers.
package com.horcrux.svg

import com.facebook.react.ReactPackage

class SvgPackage : ReactPackage
