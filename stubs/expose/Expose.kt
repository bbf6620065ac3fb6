// Stand-in for the Expo modules core's class-level record annotation (also named records.RecordMarker).
package expose

annotation class Expose
