/*
 * Marker: AppInjector's fragment callbacks inject an attached fragment only when it implements
 * this.
 */
package com.selmetec.youla.di

interface Injectable
