package dranomex;

/**
 * <code>ARMNumericID64Metric</code> encapsulates a numeric id metric of type ARM_NumericID64.
 * <p>
 * Here is the code example you can use to instantiate and initialize a 64 bit
 * numeric id <code>ARMNumericID64Metric</code> whose value is <code>nodeIdVal</code>:
 * <pre>
 *      ARMNumericID64Metric nid_64met = new ARMNumericID64Metric(nodeIdVal);
 * </pre>
 */

public class ARMNumericID64Metric implements ARMLongMetric
{
	// Local variables.
	private long data;

	/**
	 * Creates an <code>ARMNumericID64Metric</code> object with no data.
	 */
	public ARMNumericID64Metric()
	{
		// An empty metric reports 0, not an absent value.
		data = 0;
	}

	/**
	 * Creates an <code>ARMNumericID64Metric</code> object with the initialized data.
	 * @param longData An initialized long data type.
	 */
	public ARMNumericID64Metric(long longData)
	{
		// Unlike the other metric classes there is no super() call here; the effect is the same.
		data = longData;
	}

	/**
	 * Sets the metric data.
	 * @param longData A value of data.
	 */
	public void setData(long longData)
	{
		data = longData;
	}

	/**
	 * Gets the data.
	 * @return the data value.
	 */
	public long getData()
	{
		return data;
	}
	/**
	 * Gets the metric type mapped to belong to the ARM defined type id (8).
	 * @return The data in int type
	 */
	public int getType()
	{
		// Returns 8; setMetricData accepts this metric only where the description type is
		// ARM_NumericID64.
		return (ARMConstants.ARM_NumericID64);
	}

} // End of class definition
