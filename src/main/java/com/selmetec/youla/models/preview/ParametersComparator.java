/*
 * Orders Parameter objects by comparing their getType values with compareTo, for sorting
 * parameters by type.
 */
package com.selmetec.youla.models.preview;

import java.util.Comparator;

public class ParametersComparator implements Comparator<Parameter> {
	@Override
	public int compare(Parameter parameter1, Parameter parameter2) {
		return parameter1.getType().compareTo(parameter2.getType());
	}
}
