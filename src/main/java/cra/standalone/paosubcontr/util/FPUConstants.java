package cra.standalone.paosubcontr.util;

public class FPUConstants {
	
	/** The two values of FPU.user. */
	public static final String ORGANISED_SECTOR = "ORGANISED";
	
	public static final String UNORGANISED_SECTOR = "UNORGANISED";
	
	/**
	 * In each list below, index 0 is the "--Select--" placeholder, which FPU.matches skips.
	 */
	public static final String[] strContributionType = {"--Select--", "Tier I", "Tier II"};
	
	public static final String[] strContType = {"--Select--", "REGULAR", "ARREAR"};
	
	public static final String[] strArrearsRemark = {"--Select--", "Pay Revision", "DA Arrear", "Increment",
			"Promotion", "Delayed Joining", "Deputation", "Reinstatement", "Others"};
	
	public static final String[] strPayMonth = {"--Select--", "JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL",
			"AUG", "SEP", "OCT", "NOV", "DEC"};
	
	/**
	 * Years not in this list are not offered in the combo box and fail chkMthYrClipboard.
	 */
	public static final String[] strPayYear = {"--Select--", "2004", "2005", "2006", "2007", "2008", "2009",
			"2010", "2011", "2012", "2013", "2014", "2015", "2016", "2017", "2018", "2019", "2020", "2021", "2022",
			"2023", "2024", "2025", "2026"};
	
	/** The contribution type of the last pasted Cont. Type cell, read by the arrear remark check. */
	public static String tabContType;
}
