package dranomex;

import java.util.Vector;

/**
 * <code>ARMTranDescription</code> is a "container" class representing the description of a class of 
 * transactions.This class is the "container" for the various <code>MetricDescription</code> objects
 * that will be used to collect and transmit the instrumentation data of a <code>ARMTransaction</code> or
 * <code>ARMTransactionInstance</code>.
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


public class ARMTranDescription
{
	/**
	 * metDesc always holds exactly METRIC_STRING (7) slots, with null where no metric is
	 * described.
	 */
	private Vector metDesc; 
	private String tran_Name,tran_Detail;
	
	
	private void init(String armTranName,String armTranDetail)
	{
		// Pre-filling with nulls is what lets the add methods remove and insert by index; on an
		// empty Vector, removeElementAt would throw.
		metDesc = new Vector(ARMConstants.METRIC_STRING);
		for (int i=0;i<ARMConstants.METRIC_STRING;i++)
			metDesc.addElement(null);
		this.tran_Name =armTranName;
		this.tran_Detail = armTranDetail;
	}
	
    /**
     * Create {@link  dranomex.ARMTranDescription} object
     * with the transaction name.
     * @param armTranName Transaction Name.
     */
	public ARMTranDescription(String armTranName)
	{
		// The transaction detail stays null.
		init(armTranName,null);
	}

    /**
     * Create {@link  dranomex.ARMTranDescription} object
     * with the transaction name and the transaction detail.
     * @param armTranName Transaction Name.
     * @param armTranDetail Transaction Detail.
     */
	public ARMTranDescription(String armTranName,String  armTranDetail)
	{
		init(armTranName,armTranDetail);
	}

    /**
     * Sets the name of this <code>ARMTranDescription</code>.
     * The name of the transaction is first set here. 
     * Usually this method is first called in an extension to <code>ARMTranDescription</code>.
     * @param name Transaction Name.
     */
	public void setTransactionName(String name)
	{
		tran_Name = name;
	}

    /**
     * Set transaction	detail for this <code>ARMTransactionDescription</code>.
     * @param Detail Transaction Detail.
     */
	public void setTransactionDetail(String Detail)
	{
		tran_Detail = Detail;
	}
	
    /**
     * Returns the transaction name of a {@link  dranomex.ARMTranDescription} object.
     * @return transaction name.
     */
	public String getTransactionName()
	{
		return tran_Name;
	}

    /**
     * Returns the transaction detail of a {@link  dranomex.ARMTranDescription} object.
     * @return transaction detail.
     */
	public String getTransactionDetail()
	{
		return tran_Detail;
	}

    /**
     * By this way, the user can assign the description of a metric to the position within the valid range.
     * @param metricPosition metricPosition is position of this big class(With 7 elements) 
     * @param metricDescription metricDescription is a description of this metric
     * @exception dranomex.ARMException
     */
	public void addMetric(int metricPosition,MetricDescription metricDescription) throws ARMException
	{
		// A null metricDescription throws NullPointerException here, before the position check.
		addMetric(metricPosition, metricDescription.getType(), 
			metricDescription.getDescription());
	}  // end of addMetric()

    /**
     * By this way, the user can assign the description of a metric to the position 
     * for arbitary metric name supplied. The metricPosition should be within the valid range for the metric.
     * @param metricPosition Position of this metic in the big class(With 7 elements) 
     * @param metricType Type of the metric 
     * @param metricDescription Description of the metric 
     * @exception dranomex.ARMException
     */
	public void addMetric(int metricPosition,int metricType,String metricDescription) throws ARMException
	{
		// Only positions 1..6 are accepted here; the string slot, position 7, is set only through
		// addStringMetric.
		if ( (metricPosition < ARMConstants.METRIC_BEGIN)|| (metricPosition > ARMConstants.METRIC_END) )
			throw new ARMException("Metric position has to be between " + ARMConstants.METRIC_BEGIN + " and " + ARMConstants.METRIC_END);
		
		// metricType is not checked against the ARMConstants types.
		MetricDescription md = new MetricDescription(metricType,metricDescription);
		try
		{
			// Removing then inserting replaces the slot, so the size stays 7. Adding twice at one
			// position keeps only the last description. Position 6 goes to index 5.
			metDesc.removeElementAt(metricPosition-1);
			metDesc.insertElementAt(md,metricPosition-1);
		}
		catch(Exception e)
		{
			e.printStackTrace();
			throw new ARMException("This should not happen");
		}
	}  // end of addMetric ()

    /**
     * By using this function, the user can retrieve the name and type of the metric description supplied.
     * @param pos position in the vector
     * @return description of the instance metric data
     * @exception dranomex.ARMException
     */
	public MetricDescription getMetricDescription(int pos) throws ARMException
	{
		
		try
		{
			// Valid positions are 1..7. An unset slot returns null rather than throwing, while 0
			// or 8 throw ARMException.
			return (MetricDescription)metDesc.elementAt(pos-1);
		}
		catch (Exception e)
		{
			throw new ARMException("Invalid metricPosition");
		}
	} 

        /**
         * By this way, the user can assign the description of a string metric(I.E. ARMString32).
         * This class extends the description scheme to include a single metric of type ARMString32.   
         * @param metricDescription Description of a metric
         * @exception dranomex.ARMException
         */
	public void addStringMetric(String metricDescription) throws ARMException
	{
		
		MetricDescription md = new MetricDescription(ARMConstants.ARM_String32,metricDescription);
		try
		{
			// Index METRIC_END (6) is position METRIC_STRING (7), the slot that
			// getMetricDescription(7) reads. Adding again replaces the earlier string description.
			metDesc.removeElementAt(ARMConstants.METRIC_END);
			metDesc.insertElementAt(md,ARMConstants.METRIC_END);
		}
		catch(Exception e)
		{
			e.printStackTrace();
			throw new ARMException("This should not happen");
		}
	}  // end of addStringMetric ()
 

     /**
     * Returns a <code>Vector</code> object containing all the metric descriptions that 
     * have been added to this <code>ARMTranDesriptions</code>.
     * @return A <code>Vector</code> of 'MetricDescription' objects containing all the metric descriptions that 
     * have been added to this <code>ARMTranDesriptions</code>.
     */
	public Vector getMetricDescriptions()
	{
		// Returns the internal Vector itself, so a caller's changes alter this description and
		// every instance built from it.
		return metDesc;
	}  // end of getMetricDescriptions()

}  // end of class definition
