package dranomex;

/**
 * <code>ARMString32Metric</code> class contains a string metric of type '<code>ARMString32</code>'.
 * <p>
 * The following code example illustrates the process of instantiating an ARMString32Metric to contain
 * username information and initializing the metric using a String value containing the current username.
 *<pre>
 *   ARMString32Metric usernameMetric = new ARMString32Metric(username);
 *</pre>
 */

public class ARMString32Metric implements ARMStringMetric
{
	// Local variables.
	private String strData;

	/**
	 * Creates a ARMString32Metric with the value specified.
	 * @param data A String containing the value of the metric
	 */
	public ARMString32Metric(String data)
	{
		this.strData = data;
	}

	/**
	 * Creates an empty ARMString32Metric.
	 */
	public ARMString32Metric()
	{
		// With no data, getData returns null.
		this.strData = null;
	}

	/**
	 * Sets the String value of the metric.
	 * @param data A String object containing the value of this metric
	 */
	public void setData(String data)
	{
		this.strData = data;
	}

	/**
	 * Gets the String value of the metric.
	 * Note: Strings longer than 32 characters are cut to their first 31 characters
	 * @return metricData The data of String class
	 */
	public String getData()
	{
		// The stored value is kept whole and is shortened only on read. A 40-character value comes
		// back as its first 31 characters, while a 32-character value comes back whole.
		if ((null != strData) && (strData.length() > 32))
			return strData.substring(0,31);

		return strData;
	}

	/**
	 * Gets ARM defined type id for this metric.
	 * @return 10 (<code>ARMConstants.ARM_String32</code> in int type)
	 */
	public int getType()
	{
		return(ARMConstants.ARM_String32);
	}
}
