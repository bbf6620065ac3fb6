package pipeline;

// Stand-in for the input a StateCalculator computes from.
public class PipelineInput {
}
