package common;

// Stand-in for the push SDK's request arguments (a3.B_2), handed to QueryParams.
public class Arguments {
}
