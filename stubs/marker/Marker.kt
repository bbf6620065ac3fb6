// Stand-in for the Expo modules core's record-field annotation (also named fields.FieldMarker).
package marker

annotation class Marker
