package dranomex;

/**
 * <code>ARMStringMetric</code> is the interface which String type metrics subclass.
 * See the ARMString8Metric and ARMString32Metric metrics for details on the interface.

 * ---------------------------------------------------------------------------------------------------
 * The following code example illustrates how the interface can be used to substring information:
 *<pre>
 *      ARMStringMetric sf_met = new ARMString32Metric(string_fam);
 *</pre>
 */
public interface ARMStringMetric extends ARMMetric
{
	/**
	 * Sets a String value.
	 * @param data A String containing the value to been set.
	 */
	public void setData(String data);

	/**
	 * Gets the String value.
	 * @return metricData The data in String form.
	 */
	public String getData();
}
