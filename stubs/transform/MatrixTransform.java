package transform;

// Stand-in for a library matrix transformation.
public interface MatrixTransform {
}
