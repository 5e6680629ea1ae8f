package dranomex;

/** 
 * <code>ARMLongMetric</code> is the interface of which all long valued metrics implement.
 * Applications using this class should include:
 * <pre>
 *      import java.io.*;
 *      import java.lang.String;
 *      import java.util.*;
 *      import dranomex.*;
 * </pre>
 *
 * The following code example illustrates using this interface by creating a NumericID64 metric and setting the data of an instance of that metric value <code>nodeIdVal</code>.
 * <pre>
 *       ARMLongMetric nidmet  = new ARMNumericID64Metric();
 *       nidmet.setData(nodeIdVal);
 * </pre>
 */

public interface ARMLongMetric extends ARMMetric
{
	/**
	 * Sets the counter value.
	 * @param data value as a long
	 */
	public void setData(long data);

	/**
	 * Gets the counter value.
	 * @return value as a long
	 */
	public long getData();
}
