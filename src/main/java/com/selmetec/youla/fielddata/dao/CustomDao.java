/*
 * ORMLite DAO base that keeps the BaseDaoImpl behaviour; its create override only delegates to the
 * superclass and returns its row count.
 */
package com.selmetec.youla.fielddata.dao;

import com.j256.ormlite.dao.BaseDaoImpl;

import java.sql.SQLException;

public class CustomDao<T, ID> extends BaseDaoImpl<T, ID> {

	protected CustomDao(Class<T> dataClass) throws SQLException {
		super(dataClass);
	}

	@Override
	public int create(T object) throws SQLException {
		return super.create(object);
	}
}
