package model;

// Stand-in for a push SDK model object.
public class Payload {
}
