package dranomex;

/**
 * <code>ARMNumericID32Metric</code> encapsulates a numeric id metric of type ARM_NumericID32.
 * <p>
 * Here is the code example you can use to instantiate and initialize a 32 bit
 * numeric id <code>ARMNumericID32Metric</code> whose value is <code>nodeIdVal</code>:
 * <pre>
 *      ARMNumericID32Metric nid_32met = new ARMNumericID32Metric(nodeIdVal);
 * </pre>
 */

public class ARMNumericID32Metric implements ARMIntMetric
{
	// Local variables.
	private int data;

	/**
	 * Creates an <code>ARMNumericID32Metric</code> object with no data.
	 */
	public ARMNumericID32Metric()
	{
		data = 0;
	}

	/**
	 * Creates an <code>ARMNumericID32Metric</code> object with the initialized data.
	 * @param intData An initialized int data type.
	 */
	public ARMNumericID32Metric(int intData)
	{
		data = intData;
	}

	/**
	 * Sets the metric data.
	 * @param intData A value of data.
	 */
	public void setData(int intData)
	{
		data = intData;
	}

	/**
	 * Gets the data.
	 * @return the data value.
	 */
	public int getData()
	{
		return data;
	}
	/**
	 * Gets the metric type mapped to belong to the ARM defined type id (7).
	 * @return The data in int type
	 */
	public int getType()
	{
		return (ARMConstants.ARM_NumericID32);
	}

} // End of class definition
