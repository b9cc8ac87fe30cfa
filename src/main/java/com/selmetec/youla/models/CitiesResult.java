/*
 * Plain holder of a city list, a filters JSON string and a show flag.
 */
package com.selmetec.youla.models;

import com.selmetec.youla.models.entity.CityEntity;

import java.util.List;

public class CitiesResult {
    public List<CityEntity> cities;
    public String filtersJson;
    public boolean showCities;
}
