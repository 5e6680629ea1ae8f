package dranomex;

/** 
 * <code>ARMIntMetric</code> is the interface of which all int valued metrics implement.
 * Applications using this class should include:
 * <pre>
 *      import java.io.*;
 *      import java.lang.String;
 *      import java.util.*;
 *      import dranomex.*;
 * </pre>
 *
 * The following code example illustrates using this interface by creating a NumericID32 metric and setting the data of an instance of that metric value <code>nodeIdVal</code>.
 * <pre>
 *       ARMIntMetric nidmet  = new ARMNumericID32Metric();
 *       nidmet.setData(nodeIdVal);
 * </pre>
 */

public interface ARMIntMetric extends ARMMetric
{
	/**
	 * Sets an integer value.
	 * @param data value as a int
	 */
	public void setData(int data);

	/**
	 * Gets an integer value.
	 * @return value as an integer
	 */
	public int getData();
}
