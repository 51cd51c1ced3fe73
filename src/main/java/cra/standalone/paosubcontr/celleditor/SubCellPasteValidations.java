/*
 * Validates values pasted into the subscriber contribution table one cell at a time.
 * Validate_Field maps a column number to a checker, and for several columns the choice depends on
 * whether FPU.user is the organised sector. On a bad value each checker reports through errPaste
 * and returns false, and some checkers clear the cell's error mark through FPU.fpu when the value
 * passes. Several checkers read neighbouring cells from FPU.fpu.panelSubDet.model.
 * validatecell_contType stores the matched type in FPUConstants.tabContType, and
 * validatecell_Arrearremarks reads it afterwards, so a row's column 8 must be checked before its
 * column 9.
 */
package cra.standalone.paosubcontr.celleditor;

import cra.standalone.paosubcontr.FPU;
import cra.standalone.paosubcontr.util.FPUConstants;
import cra.standalone.paosubcontr.util.FpuUtil;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.StringTokenizer;

public class SubCellPasteValidations {
	/**
	 * Outside the organised sector, the guards for columns 8 to 10 are all false, so each of those
	 * cases falls through the cases after it and reaches the final return true. Any column number
	 * not listed also returns true.
	 */
	public static boolean Validate_Field(Object tabval, int tabrow, int tabcol) {
		switch (tabcol) {
		case 1:
			if (FPU.user.equals(FPUConstants.ORGANISED_SECTOR)) {
				if (!validatecell_AIN(tabval, tabrow, tabcol))
					return false;
				else
					return true;
			} else {
				if (!validatecell_AIN(tabval, tabrow, tabcol))
					return false;
				else
					return true;

			}
		case 2:
			if (!validatecell_PRAN(tabval, tabrow, tabcol))
				return false;
			else
				return true;

		case 3:
			if (!validatecell_NameTD(tabval, tabrow, tabcol))
				return false;
			else
				return true;

		// Column 4 holds an amount in the organised sector and the tier type in the other sector;
		// validatecell_contAmt later reads that tier type from column 4.
		case 4:
			if (FPU.user.equals(FPUConstants.ORGANISED_SECTOR)) {
				if (!validatecell_contAmt(tabval, tabrow, tabcol))
					return false;
				else
					return true;
			} else {
				if (!validatecell_tierType(tabval, tabrow, tabcol))
					return false;
				else
					return true;
			}

		case 5:
			if (!validatecell_contAmt(tabval, tabrow, tabcol))
				return false;
			else
				return true;

		case 6:
			if (FPU.user.equals(FPUConstants.ORGANISED_SECTOR)) {
				if (!validatecell_payMonth(tabval, tabrow, tabcol))
					return false;
				else
					return true;
			} else {
				if (!validatecell_contAmt(tabval, tabrow, tabcol))
					return false;
				else
					return true;

			}

		case 7:
			if (FPU.user.equals(FPUConstants.ORGANISED_SECTOR)) {
				if (!validatecell_payYear(tabval, tabrow, tabcol))
					return false;
				else
					return true;
			} else {
				System.out.println("ACK VAL");
				if (!validatecell_AckNo(tabval, tabrow, tabcol))
					return false;
				else
					return true;
			}

		case 8:
			if (FPU.user.equals(FPUConstants.ORGANISED_SECTOR)) {
				if (!validatecell_contType(tabval, tabrow, tabcol))
					return false;
				else
					return true;
			}

		case 9:
			if (FPU.user.equals(FPUConstants.ORGANISED_SECTOR)) {
				if (!validatecell_Arrearremarks(tabval, tabrow, tabcol))
					return false;
				else
					return true;
			}

		case 10:
			if (FPU.user.equals(FPUConstants.ORGANISED_SECTOR)) {
				if (!validatecell_remarks(tabval, tabrow, tabcol))
					return false;
				else
					return true;
			}

		}
		return true;
	}

	/**
	 * A null value fails without any message. A true result from checkTan is reported as an
	 * invalid TAN, and a false result clears the cell's error mark.
	 */
	public static boolean validatecell_TANTD(Object tabval, int tabrow,
			int tabcol) {

		String tan = "";
		boolean gStatusTAN = true;

		if (tabval == null)
			return false;
		tan = tabval.toString().trim();
		gStatusTAN = FPU.fpu.panelSubDet.checkTan(tan);

		if (gStatusTAN) {
			errPaste("Invalid TAN", tabrow, tabcol);
			return false;
		} else {
			FPU.fpu.setNoErrorAt(tabrow, tabcol);
			return true;
		}
	}
	private static boolean validatecell_AIN(Object tabval, int tabrow, int tabcol)
	{
		String AIN=tabval.toString().trim();
		boolean isValid=true;
		int div=0,quo=0,rem=0,mod=0,ain=0;
		// The value must be exactly seven characters long and must parse as a single int.
		if (AIN.length() != 7) {
			isValid=false;
			errPaste("Invalid DDO Reg. No.", tabrow, tabcol);
			return isValid;
		} else {
			try {
				ain= Integer.parseInt(AIN);
				System.out.println("DDO Reg. No." + ain);
				// last digit is a check digit: the first six digits modulo 7
				div = ain / 10;
				// Worked example for 1234563: div is 123456, quo is 17636, rem is 123456 - 123452
				// = 4 and mod is 3, so it fails, while 1234564 would pass.
				quo = div / 7;
				rem = div - 7 * quo;
				mod = ain % 10;
				if (rem != mod) {
					errPaste("Invalid DDO Reg. No.", tabrow, tabcol);
					isValid= false;
				}
			return isValid;

			} catch (NumberFormatException ne) {
				// This catch is reached by seven characters that do not parse as an int, such as
				// letters.
				errPaste("Invalid DDO Reg. No.", tabrow, tabcol);
				isValid= false;
				return false;
			}

		}
		
		
	}
	/**
	 * A null value is rejected with a message. Otherwise the trimmed text goes to checkPRAN, and
	 * the cell's error mark is cleared only when that check passes.
	 */
	public static boolean validatecell_PRAN(Object tabval, int tabrow,
			int tabcol) { 

		String pran = "";
		boolean gStatusPRAN = true;

		if (tabval == null) {
			errPaste("PRAN must Not be NULL", tabrow, tabcol);
			return false;
		}
		{
			pran = tabval.toString().trim();

			gStatusPRAN = FPU.fpu.panelSubDet.checkPRAN(pran);

			if (!gStatusPRAN) {
				errPaste("Invalid PRAN", tabrow, tabcol);
				return false;
			} else {
				FPU.fpu.setNoErrorAt(tabrow, tabcol);
				return true;
			}
		}

	}

	/**
	 * This accepts every value: it always clears the cell's error mark and returns true, so no
	 * name is rejected here.
	 */
	public static boolean validatecell_NameTD(Object tabval, int tabrow,
			int tabcol) { 

		String Name = "";
		if (tabval != null) {
			Name = tabval.toString().trim();
		} else if (Name.length() >= 30) {
			String str = tabval.toString().substring(0, 30);
			tabval=str;
		}
		FPU.fpu.setNoErrorAt(tabrow, tabcol);
		return true;

	}

	/**
	 * The checks run in this order: null or blank, then FpuUtil.isInt, then length, then a decimal
	 * point; only the first failure is reported. Up to 12 characters pass the length check, and 13
	 * or more fail.
	 */
	public static boolean validatecell_TaxAmountTD(Object tabval, int tabrow,
			int tabcol) { 

		boolean gtaxAmt = true;
		String taxAmtTD = "";

		if (tabval != null) {
			taxAmtTD = tabval.toString().trim();
		}
		if (tabval != null && !tabval.toString().trim().equals("")) {
			gtaxAmt = FpuUtil.isInt(taxAmtTD);

			if (!gtaxAmt) {
				errPaste("Invalid Tax Amount", tabrow, tabcol);
				return false;
			} else if (taxAmtTD.length() >= 13) {
				errPaste("Length of Tax Amount should be less than or equal to 12", tabrow, tabcol);
				return false;
			} else if (taxAmtTD.indexOf(".") != -1) {
				errPaste("Tax amount should not be decimal value ", tabrow,
						tabcol);
				return false;
			} else {
				FPU.fpu.setNoErrorAt(tabrow, tabcol);
				return true;
			}
		} else {
			errPaste("Tax Amount must Not be NULL", tabrow, tabcol);
			return false;
		}

	}

	/**
	 * Checks a contribution amount and its relation to the paired column in the same row.
	 * Organised columns 4 and 5 pair with each other, and unorganised columns 5 and 6 pair with
	 * each other. Unorganised column 5 holds the employer amount, and its rule depends on the tier
	 * type read from column 4.
	 */
	public static boolean validatecell_contAmt(Object tabval, int tabrow,
			int tabcol) { 
		boolean gContAmt = true;
		String contAmt = "";

		if (tabval != null) {
			contAmt = tabval.toString().trim();
		}
		if (tabval != null && !tabval.toString().trim().equals("")) {

			gContAmt = FPU.fpu.panelSubDet.isCorrectAmt(contAmt);

			System.out.println("gContAmt" + gContAmt);

			if (!gContAmt) {
				errPaste("Invalid Cont. Amount", tabrow, tabcol);
				return false;
			} else if (contAmt.length() > 21) {
				FPU.getMessage("Contribution Amount should not exceed 20 digits(including 2 digits after decimal point)");
				return false;
			}
			else {
				String str = "";
				if (FPU.user.equals(FPUConstants.ORGANISED_SECTOR)) {
					if (tabcol == 4) {
						str = (String) FPU.fpu.panelSubDet.model.getValueAt(
								tabrow, 5);
					} else if (tabcol == 5) {
						str = (String) FPU.fpu.panelSubDet.model.getValueAt(
								tabrow, 4);
					}
				} else {

					if (tabcol == 5) {
						str = (String) FPU.fpu.panelSubDet.model.getValueAt(
								tabrow, 6);
					} else if (tabcol == 6) {
						str = (String) FPU.fpu.panelSubDet.model.getValueAt(
								tabrow, 5);
					}
				}
				// Equality with the paired amount is enforced only in the organised sector, only
				// when FPU.unequalFlag is N and only when the paired cell is non-empty. For
				// example, 100.00 against 100 passes, because compareTo ignores scale.
				if ((str != null && !str.equalsIgnoreCase(""))
						&& FPU.user.equals(FPUConstants.ORGANISED_SECTOR)
						&& FPU.unequalFlag.equalsIgnoreCase("N")) {
					System.out.println("str" + str);
					BigDecimal amt1 = new BigDecimal(str);
					BigDecimal amt2 = new BigDecimal(contAmt);
					if (amt1.compareTo(amt2) != 0) {
						errPaste("Both Contributions should be equal.",
								tabrow, tabcol);
						return false;
					}
				}
				// An unorganised employer amount whose tier type is strContributionType[2] must be
				// exactly zero. Every other filled amount, in either sector, must be non-zero.
				if (FPU.user.equals(FPUConstants.UNORGANISED_SECTOR)
						&& tabcol == 5
						&& FPU.fpu.panelSubDet.model.getValueAt(tabrow, 4)
								.equals(FPUConstants.strContributionType[2])) {
					BigDecimal amt1 = new BigDecimal(contAmt);
					BigDecimal amt2 = new BigDecimal("0");
					if (amt1.compareTo(amt2) != 0) {
						errPaste("Employer's Contribution should be 0.00 for Tier II",
								tabrow, tabcol);
						return false;
					}
				} else {
					BigDecimal amt1 = new BigDecimal(contAmt);
					BigDecimal amt2 = new BigDecimal("0");
					if (amt1.compareTo(amt2) == 0) {
						errPaste("Contribution must be greater than 0",
								tabrow, tabcol);
						return false;
					}
				}
				// Only a value without a decimal point parses as a BigInteger, and such a value
				// longer than 18 characters is rejected. A value with a decimal point throws, the
				// exception is ignored, and the value passes. For example, a 19-digit whole number
				// fails here, while 18 digits followed by .00 (21 characters) pass.
				try {
					BigInteger bi = new BigInteger(contAmt);
					if (contAmt.length() > 18) {
						errPaste("Invalid contribution", tabrow, tabcol);
						return false;
					}
				} catch (Exception e) {
				}
				return true;
			}

		} else {
			// For blank amounts: an unorganised employer cell with tier type
			// strContributionType[1] may stay empty, and with type [2] it is an error. Blank
			// unorganised subscriber amounts and blank organised amounts are errors too. Any other
			// blank combination returns false without a message.
			if (FPU.user.equals(FPUConstants.UNORGANISED_SECTOR)
					&& tabcol == 5
					&& FPU.fpu.panelSubDet.model.getValueAt(tabrow, 4)
							.equals(FPUConstants.strContributionType[1])) {
				return true;
			} else if (FPU.user.equals(FPUConstants.UNORGANISED_SECTOR)
					&& tabcol == 5
					&& FPU.fpu.panelSubDet.model.getValueAt(tabrow, 4)
							.equals(FPUConstants.strContributionType[2])) {
				errPaste("Employer Cont. Amount should be 0.00 for Tier II",
						tabrow, tabcol);
				return false;
			} else if (FPU.user.equals(FPUConstants.UNORGANISED_SECTOR)
					&& tabcol == 6) {
				errPaste("Subscriber Cont. Amount must Not NULL", tabrow,
						tabcol);
				return false;
			} else if (FPU.user.equals(FPUConstants.ORGANISED_SECTOR)) {
				errPaste("Cont. Amount must Not be NULL", tabrow, tabcol);
				return false;
			}
		}
		return false;
	}

	/**
	 * The trimmed text is matched against FPUConstants.strPayMonth, ignoring case. Null, the
	 * --Select-- placeholder and unmatched text all fail with the same message.
	 */
	public static boolean validatecell_payMonth(Object tabval, int tabrow,
			int tabcol) {
		if (tabval != null
				&& !tabval.toString().trim().equals("--Select--")) {
			for (int i = 0; i < FPUConstants.strPayMonth.length; i++) {
				if (tabval.toString().trim()
						.equalsIgnoreCase(FPUConstants.strPayMonth[i])) {
					tabval = FPUConstants.strPayMonth[i];

					return true;

				}
			}
			errPaste("Invalid Month of Payment", tabrow, tabcol);
			return false;
		} else {
			errPaste("Invalid Month of Payment", tabrow, tabcol);
			return false;
		}
	}

	/**
	 * This follows the same pattern as validatecell_payMonth, checking against
	 * FPUConstants.strPayYear.
	 */
	public static boolean validatecell_payYear(Object tabval, int tabrow,
			int tabcol) {
		if (tabval != null
				&& !tabval.toString().trim().equals("--Select--")) {
			for (int i = 0; i < FPUConstants.strPayYear.length; i++) {
				if (tabval.toString().trim()
						.equalsIgnoreCase(FPUConstants.strPayYear[i])) {
					tabval = FPUConstants.strPayYear[i];
					return true;
				}
			}
			errPaste("Invalid Year of Payment", tabrow, tabcol);
			return false;
		} else {
			errPaste("Invalid Year of Payment", tabrow, tabcol);
			return false;
		}
	}

	/**
	 * On a match, the spelling from strContType is stored in the static FPUConstants.tabContType,
	 * which validatecell_Arrearremarks reads. A failed match leaves the earlier stored value in
	 * place, and that value may come from another row.
	 */
	public static boolean validatecell_contType(Object tabval, int tabrow,
			int tabcol) {
		if (tabval != null
				&& !tabval.toString().trim().equals("--Select--")) {
			for (int i = 0; i < FPUConstants.strContType.length; i++) {
				if (tabval.toString().trim()
						.equalsIgnoreCase(FPUConstants.strContType[i])) {
					tabval = FPUConstants.strContType[i].toString();
					FPUConstants.tabContType = (String) tabval;
					return true;
				}
			}
			errPaste("Invalid Cont. Type", tabrow, tabcol);
			return false;
		} else {
			errPaste("Invalid Cont. Type", tabrow, tabcol);
			return false;
		}
	}

	/**
	 * When the last stored contribution type is REGULAR, any value is accepted, including a blank
	 * one. Otherwise the value must match an entry of strArrearsRemark, ignoring case, and null or
	 * --Select-- fails.
	 */
	public static boolean validatecell_Arrearremarks(Object tabval, int tabrow,
			int tabcol) {

		if ("REGULAR".equalsIgnoreCase(FPUConstants.tabContType)) {
			return true;
		}
		if (tabval != null
				&& !tabval.toString().trim().equals("--Select--")) {
			for (int i = 0; i < FPUConstants.strArrearsRemark.length; i++) {
				if (tabval.toString().trim()
						.equalsIgnoreCase(FPUConstants.strArrearsRemark[i])) {
					tabval = FPUConstants.strArrearsRemark[i].toString();
					return true;
				}
			}
			errPaste("Invalid Arrear Remark ", tabrow, tabcol);
			return false;
		} else {
			errPaste("Invalid Arrear Remark ", tabrow, tabcol);
			return false;
		}
	}

	public static boolean validatecell_remarks(Object tabval, int tabrow,
			int tabcol) {
		String str = "";
		// This reads the two cells to the left, which are the Cont. Type and arrear remark columns
		// when called for column 10.
		str = (String) FPU.fpu.panelSubDet.model.getValueAt(tabrow, tabcol - 1);
		// Remarks are required only when three things hold: the type two columns left equals
		// strContType[2], the arrear remark one column left equals strArrearsRemark[8], and this
		// cell is null or blank. Every other combination passes without clearing any error mark.
		if (FPUConstants.strContType[2].equalsIgnoreCase((String) FPU.fpu.panelSubDet.model.getValueAt(tabrow, tabcol - 2))
				&& str != null && str.equalsIgnoreCase(FPUConstants.strArrearsRemark[8])
				&& (tabval == null || tabval.toString().trim().equals(""))) {
			errPaste("Remarks cannot be empty when Arrear Remark is Others", tabrow, tabcol);
			return false;
		} else
			return true;
	}

	/**
	 * Expects the month and the year as two space-separated words. They are passed, as a
	 * two-element array together with the row, to FPU.fpu.chkMthYrClipboard, which decides whether
	 * they are valid. Null or --Select-- fails with a message, and a single word fails the count
	 * check.
	 */
	private static boolean validatecell_MthYrTD(Object tabval, int tabrow,
			int tabcol) { 
		String MthYrArray[] = new String[2];
		int i = 0, parseCount = 0;
		String MthYrStr = "";
		if (tabval != null
				&& !tabval.toString().trim().equals("--Select--")) {
			if (tabval != null) {
				MthYrStr = tabval.toString().trim();
				if (!MthYrStr.equals("--Select--")) {
					StringTokenizer parser = new StringTokenizer(MthYrStr, " ");
					parseCount = parser.countTokens();
					while (parser.hasMoreTokens()) {
						MthYrArray[i] = parser.nextToken().toString().trim();
						i++;
					}
					if (parseCount != 2) { 
						errPaste("Invalid Month & Year of Payment", tabrow,
								tabcol);
						return false;
					}
					if (!FPU.fpu.chkMthYrClipboard(MthYrArray, tabrow)) {
						 
						errPaste("Invalid Month & Year of Payment", tabrow,
								tabcol);
						return false;
					} else {
						return true;
					}
				} else {
					FPU.fpu.setNoErrorAt( tabrow,
							tabcol);
				}
			} // end of if (tabval != null)

		} else {
			
			errPaste("Invalid Month & Year of Payment", tabrow, tabcol);
			return false;

		}

		return true;
	}

	/**
	 * Only a string of exactly 17 ASCII digits passes. The match runs on the untrimmed text, so
	 * surrounding spaces make the value fail.
	 */
	private static boolean validatecell_AckNo(Object tabval, int tabrow,
			int tabcol) { 

		if (tabval != null && tabval.toString().matches("[0-9]{17}")) {
			try {
				long ack = Long.valueOf(tabval.toString()).longValue();
			} catch (NumberFormatException pe) {
				errPaste("Invalid Receipt No.", tabrow, tabcol);
				return false;
			}
		} else {
			errPaste("Invalid Receipt No.", tabrow, tabcol);
			return false;
		}
		return true;
	}

	/**
	 * strContributionType[0] is treated as the unselected placeholder and is rejected when the
	 * text matches it exactly. Any other entry, matched ignoring case, passes.
	 */
	public static boolean validatecell_tierType(Object tabval, int tabrow,
			int tabcol) { 

		if (tabval != null
				&& !(tabval.toString().trim()
						.equals(FPUConstants.strContributionType[0]))) {
			for (int i = 0; i < FPUConstants.strContributionType.length; i++) {
				if (tabval.toString()
						.trim()
						.equalsIgnoreCase(
								FPUConstants.strContributionType[i])) {
					tabval = FPUConstants.strContributionType[i];
					return true;
				}
			}
			errPaste("Invalid Contribution Type", tabrow, tabcol);
			return false;
		} else {
			errPaste("Invalid Contribution Type", tabrow, tabcol);
			return false;
		}
	}

	/**
	 * The row is shown one-based and the column as given. For example, row 0, column 2 with
	 * Invalid PRAN reads Invalid PRAN at row : 1 and col : 2.
	 */
	public static void errPaste(String msg, int tabrow, int tabcol) {
		String message = msg + " at row : " + (tabrow + 1) + " and col : "+ tabcol;
		FPU.getMessage(message);
	}
}
