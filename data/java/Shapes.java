/**
 * Computes a square's area as side times side; report prints that value twice summed, so side 3
 * prints 18.0.
 */
public class Shapes
{
	public double area(double side)
	{
		return square(side);
	}

	public double square(double x)
	{
		return x * x;
	}

	public void report(double side)
	{
		System.out.println(area(side) + square(side));
	}
}
