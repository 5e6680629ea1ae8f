package dranomex;

/**
 * <code>ARMMetric</code> is the super interface of which all metrics implement.
 * The type (which, taken with the data, makes up the ARM instrumentation data) is set at the time of instantiation
 * and may not be changed.
 * <p>
 * The very steps to using <code>ARMMetric</code> or a class extending it include:
 * <ol>
 * <li>Create an <code>ARMTranDescription</code> or subclass of ARMTranDescription,</li> 
 * <li>Initialize the metric using the ARM metric description, and</li>
 * <li>Apply the metric and its descriptor to the ARMTransaction using addMetric() or a related method.</li>
 * </ol>
 *<p>
 * Here are some sample applications you might use to determine these types:
 *<dl>
 *<dt> <code>ARM_String8</code>
 *<dd> <code>ATM_TYPE</code> of the application.
 *<dt> <code>ARM_String32</code>
 *<dd> <code>Application_ID</code> or <code>METRIC_STRING</code>.
 *<dt> <code>ARM_Counter32 and _64</code>
 *<dd> Cumulative cost: for example, <code>IO_COUNT</code>, <code>CPU Ticks</code>, <code>Buffer_Reads</code> 
 *     or any other metric you wish.
 *<dt> <code>ARMCntrDivr32Metric</code> (<code>ARM_CntrDivr32</code>)
 *<dd> Has the property of counters and returns a data value and a divisor value.
 *<dt> <code>ARM_Gauge32 and _64</code>
 *<dd> Instantaneous values rather than counts of count rates: for example, number of Active Pages
 *     or <code>BytesUsed</code>.
 *<dt> <code>ARM_GaugeDivr32</code>
 *<dd> Has the property of gauges.
 *<dt> <code>ARM_NumericID32 and _64</code>
 *<dd> Values that represent a node in a hierarchical structure: *     for example, a <code>Unix PID</code>
 *<p>
 *</dl>
 * The following code example illustrates the process of instantiation and initialization and creating an instance of an <code>ARMString8Metric</code>
 * whose initial value is the <code>ATMI_INFO</code> data that was returned by <code>ATMI</code>:
 * <pre>
 *      ARMTranDescription app_desc = new ARMTranDescription("ATMI");
 *      ARMString8Metric typeMetric = new ARMString8Metric();
 *      typeMetric.setData(atmiServInfo.servtype);
 *      app_desc.addMetric(1,ARMConstants.ARM_String8, "ATM_TYPE");
 * </pre>
 */

public interface ARMMetric
{

 
	/**
	 * Gets the ARMConstants.ARM_type of this metric.
	 * @return metricData The data in int type
	 */
	public int getType();

}  // End of interface definition
