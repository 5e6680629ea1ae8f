package dranomex;

/**
 * <code>MetricDescription</code> provides the information for the administration framework 
 * to know the data types of the values in <code>ARMTransaction</code> and
 * <code>ARMTransactionInstance</code> objects. This class does not hold any values, or data.
 * <p>
 * The following code example illustrates the process of preparing a class of transactions:
 * <code><pre>
 *       ARMApplication BankApp = new ARMApplication("BankApp");
 *       MetricDescription md1 = new MetricDescription(ARM_String8,"Transaction Type");
 *       MetricDescription md2 = new MetricDescription(ARM_Counter32,"Amount Involved");
 *       MetricDescription md3 = new MetricDescription(ARM_String32,"Username");
 *       ARMTranDescription tran_desc = new ARMTranDescription("CashTransaction");
 *       tran_desc.addMetric(1,md1);
 *       tran_desc.addMetric(2,md2);
 *       tran_desc.addMetric(6,md3);
 *       ARMTransaction tran  = BankApp.createTransaction(tran_desc);      
 *</pre></code>
 * </p>
 */


public class MetricDescription
{
	
    //Local variables
    private int metType; 	// Type of metric
    /**
     * metType is not checked against ARMConstants; a wrong value shows up only when setMetricData
     * compares it with a metric's getType.
     */
    private String metDesc;	// Description of metric
	

    /**
     * Creates <code>MetricDescription</code> object.
     * Make the type and description of the metric the parameters of this constructor.
     * @param metricType Type of this metric
     * @param metricDescription Name of this metric
     */
    public MetricDescription(int metricType, String metricDescription)
    {
		// There are no setters, so the type and description are fixed once the object is created.
		this.metType = metricType;
		this.metDesc = metricDescription;
	}

    /**
     * Get metric type in int type
     * @return type Metric type
     */
    public int getType()
    {
        // This is the value that setMetricData compares against ARMMetric.getType.
        return (this.metType);
    }
    
    /**
     * Get metric description in String type
     * @return description of metric
     */
    public String getDescription()
    {
        return (this.metDesc);
    }

}  // End of class definition
