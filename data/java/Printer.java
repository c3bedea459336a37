/**
 * Prints the given string to standard output with leading and trailing whitespace removed.
 */
public class Printer
{
	public void print(String s)
	{
		System.out.println(s.trim());
	}
}
