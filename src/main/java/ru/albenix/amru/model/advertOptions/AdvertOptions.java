/*
 * Holds the state of a car advert form while it is being created or edited, and tells observers
 * each time a value really changes. Most setters go through setObj, which compares the old and new
 * value with a rule chosen per field. It assigns only when they differ, then clears infoType and
 * fires notifyAboutChanges to the optional listener and the optional PublishSubject. The vehicle
 * fields form a chain (brand, model, year, body type, doors, seats, modification): changing one
 * clears every later field along with the cached choice lists, and sets infoType to the name of
 * the list to fetch next. setDataEditedAdvert and setProperties fill the object from a saved
 * advert by direct assignment without notifying, and the isComplete methods check the required
 * fields before toAdvert builds an Advert from these options.
 */
package ru.albenix.amru.model.advertOptions;

import android.content.Context;

import com.google.gson.Gson;

import io.reactivex.subjects.PublishSubject;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.Regex;

import ru.am.kutils.Objects;
import ru.am.kutils.sugar.Action;
import ru.albenix.amru.model.Advert;
import ru.albenix.amru.model.AttachPhoto;
import ru.albenix.amru.model.Brand;
import ru.albenix.amru.model.ConcreteModel;
import ru.albenix.amru.model.Config;
import ru.albenix.amru.model.DictRange;
import ru.albenix.amru.model.Dictionaries;
import ru.albenix.amru.model.HardCodeDictionary;
import ru.albenix.amru.model.Item;
import ru.albenix.amru.model.Model;
import ru.albenix.amru.model.Modification;
import ru.albenix.amru.model.PseudoModel;
import ru.albenix.amru.model.Region;
import ru.albenix.amru.model.advert.AdvertParameters;
import ru.albenix.amru.model.infotypes.InfoTypes;
import ru.albenix.amru.net.response.ChangeAdvertResponse;

@SuppressWarnings({"unused", "WeakerAccess"})
public class AdvertOptions implements Serializable {
  // Set to true only by setDataEditedAdvert in this class; callers read or reset it through
  // isEditedAdvert and setEditedAdvert.
  private boolean isEditedAdvert = false; //флаг редактирования объявления

  private String externalId; //идентификатор объявления
  private String check; //уникальная фраза для идентификации объявления

  private Brand brand; //марка
  private ConcreteModel model; //модель

  private String year; //год выпуска
  private Item bodyType; //тип кузова
  private String doorsNum; //количество дверей
  private String seatsNum; //количество мест

  private Modification modification; //модификация
  // Engine and mileage strings start as "", but the chain setters reset them to null, so both ""
  // and null occur. The validators treat both as empty.
  private String engineVolume = ""; //объем двигателя
  private String enginePower = ""; //мощность двигателя
  private Item engineType; //тип двигаетля
  private Item gearType; //тип коробки переключения передач
  private Item driveType; //привод
  // Filled by setDefaults with the first wheel type when still null. isVinRequired reads its id,
  // so VIN checks expect it to be set.
  private Item wheelVal;
  private Item carStateVal; //состояние авто
  private Item colorVal; //цвет авто
  private Item ptsVal; //птс и владельцы
  private String mileage = ""; //пробег

  private String vinCode = "";
  private Item effectVal;
  private String description = ""; //описание
  private boolean isAerography = false; //был или нет аэроаграфия
  private boolean isUnRunning = false;
  private boolean isOnGuarantee = false;
  // Starts as true, unlike the other flags, in line with DEFAULT_VALUE_IS_CUSTOMS_CLEARED below.
  private boolean isCustomsCleared = true; //растаможен
  private boolean isHaggle = false; //торг
  private Item climate; //климат-контроль
  private ArrayList<Item> propCarAudioMedia;
  private ArrayList<Item> propCarAudioFormat;
  private ArrayList<Item> airbags; //подушки безопасности
  private ArrayList<Item> driverSeatAdjusting; //водительское сиденье
  private ArrayList<Item> passengerSeatAdjusting; //пассвжирское сиденье
  private List<Item> assistants; //ассистенты, т.е. всякие там круизы
  private List<Item> activeSafety; //с активной безопасностью
  private List<Item> sensors;
  private List<Item> exterior; //хрень прикрученная снаружи
  private List<Item> securitySystems; //охранные системы
  private List<Item> heating; //хрень подогревающаяя
  private List<Item> others; //разное
  private Item wheelAdjust; //регулировка руля
  private Item powerStreering; //услитель руля
  private Item electricWindow; //электро стеклоподъемники
  private Item lightType; //тип фар
  private Item heatSeat; //не просто сиденье, а с подогревом
  private Item salon; //салон
  private boolean isGps = false; //с gps\glonass
  private boolean isComputer = false; //штурман
  private boolean isHandsFree = false; //громкая связь
  private boolean isElectricMirror = false; //электро зеркала
  private boolean isLeatherWheel = false; //кожанное рулевое колесо
  private boolean isSunRoof = false; //люк
  private boolean isPanoramicRoof = false; //панорамная крыша
  private boolean isFogLight = false; //противо туманы
  private boolean isLampWasher = false; //омыватель фар
  private Region region;
  private String contactPerson = "";
  private String phoneContact = "";
  private String comment = "";
  private String price = "";
  // Starts as an empty list; setPhotoList replaces it without comparing or notifying.
  private ArrayList<AttachPhoto> photoList = new ArrayList<>();
  private boolean commentsEnabled;

  // Listener and subject are transient, so Java serialization skips them. A deserialized copy
  // notifies nobody until setAdvertOptionListener or setSubject is called again.
  private transient AdvertOptionsListener advertOptionsListener;
  private transient PublishSubject<AdvertOptions> subject = null;
  // setCoord compares coordinates with Coord.equals, so only a change of latitude, longitude or
  // address notifies.
  private Coord coord;
  // Cached choice lists for the vehicle chain. Each chain setter nulls the lists after its own
  // step, and the getters below report an empty list as null.
  private ArrayList<Modification> modificationList;
  private ArrayList<Item> bodyTypeList;
  private ArrayList<String> seatsNumList;
  private ArrayList<String> yearsList;
  private ArrayList<String> doorsNumList;
  // Holds one of the INFO_TYPE constants, naming the list the last chain step needs next, or null
  // after any other real change.
  private String infoType;
  // Changed through setObj, so toggling it clears infoType and notifies like any other field.
  private boolean isWithCarPriceCheck;

  // Fills only the wheel type, and only when none is chosen, using the first entry of the
  // dictionary. It notifies even when nothing changed, so observers get a first snapshot.
  public void setDefaults(Dictionaries dictionaries) {
    // Assumes the dictionary's wheel type list is not empty when wheelVal is still null.
    wheelVal = wheelVal == null ? dictionaries.getWheelTypes().get(0) : wheelVal;
    notifyAboutChanges(this);
  }

  // Rebuilds the form from a saved advert. Ids come from advertParameters and display names from
  // oldAdvert, and the choice lists come from infoTypes, with dictionary fallbacks when infoTypes
  // has none. Fields are assigned directly, so no notification is sent and infoType is left as it
  // was.
  public void setDataEditedAdvert(
      final Context context,
      Gson gson,
      AdvertParameters advertParameters,
      Advert oldAdvert,
      InfoTypes infoTypes,
      Dictionaries dictionaries,
      HardCodeDictionary hardCode
  ) {
    isEditedAdvert = true;

    this.externalId = advertParameters.getExternalId();
    this.check = advertParameters.getCheck();

    // The brand combines the saved id with the name shown on the old advert, since the parameters
    // carry only ids.
    this.brand = new Brand(advertParameters.getBrandId(), oldAdvert.getBrand());

    final Model m = new Model();
    m.setId(advertParameters.getModelId());
    m.setName(oldAdvert.getModel());

    final String pseudoModelId = advertParameters.getPseudoModelId();

    // An empty or null pseudo model id gives a plain ConcreteModel. Otherwise the model gets a
    // one-item pseudo model list holding just the saved pseudo model, and the ConcreteModel points
    // at it.
    if (pseudoModelId == null || pseudoModelId.isEmpty()) {
      this.model = new ConcreteModel(m);
    } else {
      final PseudoModel pseudoModel = new PseudoModel(pseudoModelId, advertParameters.getModelId(), oldAdvert.getPseudoModel());
      final ArrayList<PseudoModel> modelPseudoModels = new ArrayList<>();
      modelPseudoModels.add(pseudoModel);
      m.setPseudoModels(modelPseudoModels);

      this.model = new ConcreteModel(m, pseudoModel);
    }

    this.year = advertParameters.getYear();
    // When the server sent no years, the list is built from DictRange.createYearsFrom(1900), with
    // each BigDecimal turned into its plain string.
    if (infoTypes.getYears().isEmpty()) {
      final ArrayList<String> years = new ArrayList<>();
      for (BigDecimal year : DictRange.createYearsFrom(1900).toIterable()) {
        years.add(year.toString());
      }
      this.yearsList = years;
    } else {
      this.yearsList = infoTypes.getYears();
    }

    this.doorsNum = advertParameters.getDoorsNum();
    // Doors and seats fall back to the ids of the dictionary items when infoTypes gives an empty
    // list. Otherwise the server list is used as is.
    this.doorsNumList = infoTypes.getDoorsNum().isEmpty()
        ? dictionaries.getIdsListFromItemsList(dictionaries.getDoorsNumList())
        : infoTypes.getDoorsNum();

    this.seatsNum = advertParameters.getSeatsNum();
    this.seatsNumList = infoTypes.getSeatNum().isEmpty()
        ? dictionaries.getIdsListFromItemsList(dictionaries.getSeatsCountList())
        : infoTypes.getSeatNum();

    // Body type is rebuilt from the saved id plus the old advert's name; the full dictionary list
    // is the fallback choice list.
    this.bodyType = new Item(advertParameters.getBodyId(), oldAdvert.getBodyType());
    this.bodyTypeList = infoTypes.getBodyTypes().isEmpty() ? dictionaries.getFullBodyTypesList() : infoTypes.getBodyTypes();

    // The modification list is decoded with context and gson before the saved modification is
    // searched in it by id.
    this.modificationList = infoTypes.getModifications().getWithSection(context, gson);
    String modId = advertParameters.getModificationId();
    // With a saved id, the first list entry with an equal id is taken. If none matches, the field
    // keeps whatever it held before.
    if (modId != null && !modId.isEmpty()) {
      for (Modification m1 : modificationList) {
        if (modId.equals(m1.getModificationId())) {
          this.modification = m1;
          break;
        }
      }
    } else {
      modification = Modification.createForgottenModification(context);
    }

    // notNull keeps these strings as "" rather than null, as the field initializers do, so the
    // validators see an empty value.
    this.engineVolume = notNull(advertParameters.getEngineVolume());
    this.enginePower = notNull(advertParameters.getEnginePower());
    this.engineType = new Item(advertParameters.getEngineTypeId(), oldAdvert.getEngineType());
    this.gearType = dictionaries.getGearTypeById(advertParameters.getGearTypeId());
    this.driveType = dictionaries.getDriveTypeById(advertParameters.getDriveTypeId());
    this.carStateVal = dictionaries.getCarStateById(advertParameters.getCarStateId());
    this.wheelVal = dictionaries.getWheelTypeById(advertParameters.getWheelTypeId());
    // The colour found by id is passed through HardCodeDictionary.mapColorItem with the context
    // before it is stored.
    this.colorVal = HardCodeDictionary.mapColorItem(context, dictionaries.getCarColorById(advertParameters.getColorId()));
    this.effectVal = dictionaries.geEffectById(advertParameters.getEffectId());
    this.ptsVal = dictionaries.getPtsById(advertParameters.getOwnerId());
    this.vinCode = notNull(advertParameters.getVinCode());
    this.mileage = notNull(advertParameters.getMileage());
    this.description = notNull(advertParameters.getCarDescription());
    this.isAerography = advertParameters.isAerography();
    this.isOnGuarantee = advertParameters.isOnGuarantee();
    this.isUnRunning = advertParameters.isUnRunning();
    this.isCustomsCleared = advertParameters.isCustomsCleared();
    this.contactPerson = notNull(advertParameters.getContact());
    this.price = notNull(advertParameters.getPrice());
    this.phoneContact = notNull(advertParameters.getPhoneContact());
    this.comment = notNull(advertParameters.getComment());
    this.isHaggle = advertParameters.isHaggle();
    // Region is made from the saved region id and the old advert's city name.
    this.region = Region.region(advertParameters.getRegionId(), oldAdvert.getCity());
    this.commentsEnabled = advertParameters.isCommentsEnabled();

    // Equipment is filled last from the saved props, again without notifying.
    setProperties(advertParameters.getProps(), dictionaries, hardCode);
  }

  // Maps the saved equipment props onto the form. Single choices and lists from the server come
  // from Dictionaries by id. Checkbox groups are built by filtering the hard-coded lists, keeping
  // each item whose id is flagged true in the props. Assigns directly and sends no notification.
  public void setProperties(
      AdvertParameters.Props properties,
      Dictionaries dictionaries,
      HardCodeDictionary dictionary
  ) {
    //from Dictionaries
    final String climateId = properties.getClimateId();
    // Climate comes from the hard-coded list rather than Dictionaries. When no item id equals
    // climateId, including a null climateId, climate becomes null.
    climate = CollectionsKt.firstOrNull(dictionary.getClimate(), item -> item.getId().equals(climateId));
    propCarAudioMedia = dictionaries.getPropCarAudioMediaByIds(properties.getPropCarAudioMediaIds());
    propCarAudioFormat = dictionaries.getPropCarAudioFormatByIds(properties.getPropCarAudioFormatIds());
    driverSeatAdjusting = dictionaries.getDriverSeatAdjustingByIds(properties.getDriverSeatAdjustingIds());
    passengerSeatAdjusting = dictionaries.getPassengerSeatAdjustingByIds(properties.getPassengerSeatAdjustingIds());
    airbags = dictionaries.getAirbagTypeByIds(properties.getAirbagTypeIds());
    salon = dictionaries.getSalonById(properties.getSalonId());
    heatSeat = dictionaries.getHeatSeatById(properties.getHeatSeatId());
    lightType = dictionaries.getLightTypeById(properties.getLightTypeId());
    electricWindow = dictionaries.getElectricWindowById(properties.getElectricWindowId());
    powerStreering = dictionaries.getPowerStreeringById(properties.getPowerStreeringId());
    wheelAdjust = dictionaries.getWheelAdjustById(properties.getWheelAdjustId());

    //from HardCode Dictionary
    Function1<Item, Boolean> selectFunction = item -> properties.obtainFieldAsBoolean(item.getId());

    // Each group keeps the hard-coded order and holds only the items flagged true. For example, if
    // the props mark one assistant id true and the rest false, assistants becomes a one-item list.
    assistants = CollectionsKt.filter(dictionary.getAssistants(), selectFunction);
    sensors = CollectionsKt.filter(dictionary.getSensors(), selectFunction);
    exterior = CollectionsKt.filter(dictionary.getExterior(), selectFunction);
    heating = CollectionsKt.filter(dictionary.getHeating(), selectFunction);
    securitySystems = CollectionsKt.filter(dictionary.getSecuritySystems(), selectFunction);
    others = CollectionsKt.filter(dictionary.getOthers(), selectFunction);
    activeSafety = CollectionsKt.filter(dictionary.getActiveSafety(), selectFunction);

    // Plain on/off options are copied straight from the props.
    isFogLight = properties.isFogLight();
    isLampWasher = properties.isLampWasher();
    isLeatherWheel = properties.isLeatherWheel();
    isSunRoof = properties.isSunRoof();
    isPanoramicRoof = properties.isPanoramicRoof();
    isComputer = properties.isComputer();
    isHandsFree = properties.isHandsFree();
    isElectricMirror = properties.isElectricMirror();
    isGps = properties.isGps();
  }

  public boolean isEditedAdvert() {
    return isEditedAdvert;
  }

  public void setEditedAdvert(boolean editedAdvert) {
    isEditedAdvert = editedAdvert;
  }

  // Overwrites phone and contact name only with non-empty values. For example, (null, "123") sets
  // the phone and keeps the old contact name. It neither notifies nor touches infoType.
  public void setPersonalData(String currentContactPerson,
                              String currentPhoneContact) {
    if (!(currentPhoneContact == null || currentPhoneContact.isEmpty())) {
      this.phoneContact = currentPhoneContact;
    }

    if (!(currentContactPerson == null || currentContactPerson.isEmpty())) {
      this.contactPerson = currentContactPerson;
    }
  }

  public ArrayList<AttachPhoto> getPhotoList() {
    return photoList;
  }

  public void setPhotoList(ArrayList<AttachPhoto> photoList) {
    this.photoList = photoList;
  }

  public Region getRegion() {
    return region;
  }

  // Regions count as equal when both are null or their names are equal, so a region with a
  // different id but the same name changes nothing and sends no notification.
  public void setRegion(Region newValue) {
    setObj(region, newValue,
        (oldRegion, newRegion) -> (oldRegion == null && newRegion == null) ||
            (oldRegion != null && newRegion != null &&
                Objects.equal(oldRegion.getName(), newRegion.getName())),
        v -> region = v);
  }

  @SuppressWarnings("WeakerAccess")
  public Coord getCoord() {
    return coord;
  }

  @SuppressWarnings("WeakerAccess")
  public void setCoord(Coord newValue) {
    // Uses the default compare, Objects.equal, which calls Coord.equals.
    setObj(coord, newValue, v -> coord = v);
  }

  public String getPrice() {
    return price;
  }

  // Null-safe string compare: null to null or an equal string returns at once. A real change
  // clears infoType and notifies. setComment, setPhoneContact and setContactPerson follow the same
  // steps.
  public void setPrice(String newValue) {
    if ((price == null && newValue == null) || (price != null && price.equals(newValue))) {
      return;
    }

    price = newValue;
    setInfoType(null);
    notifyAboutChanges(this);
  }

  public String getComment() {
    return comment;
  }

  public void setComment(String newValue) {
    if ((comment == null && newValue == null) || (comment != null && comment.equals(newValue))) {
      return;
    }

    comment = newValue;
    setInfoType(null);
    notifyAboutChanges(this);
  }

  public String getPhoneContact() {
    return phoneContact;
  }

  public void setPhoneContact(String newValue) {
    if ((phoneContact == null && newValue == null) || (phoneContact != null && phoneContact.equals(newValue))) {
      return;
    }

    phoneContact = newValue;
    setInfoType(null);
    notifyAboutChanges(this);
  }

  public String getContactPerson() {
    return contactPerson;
  }

  public void setContactPerson(String newValue) {
    if ((contactPerson == null && newValue == null) || (contactPerson != null && contactPerson.equals(newValue))) {
      return;
    }

    contactPerson = newValue;
    setInfoType(null);
    notifyAboutChanges(this);
  }

  public boolean isHaggle() {
    return isHaggle;
  }

  public void setHaggle(boolean value) {
    // setBoolean fires only when the flag flips, so setting the same value twice notifies once.
    setBoolean(isHaggle, value, v -> isHaggle = v);
  }

  public Item getClimate() {
    return climate;
  }

  public void setClimate(Item item) {
    // setItem compares items by id only, so a different Item object with the same id is not a
    // change.
    setItem(this.climate, item, v -> climate = v);
  }

  public ArrayList<Item> getAirbags() {
    return airbags;
  }

  public void setAirbags(ArrayList<Item> newValue) {
    // List setters compare the lists by their joined names (see setItemList). Reordering the items
    // counts as a change, and empty counts the same as null.
    setItemList(airbags, newValue, v -> airbags = v);
  }

  public List<Item> getActiveSafety() {
    return activeSafety;
  }

  public void setActiveSafety(List<Item> newValue) {
    setItemList(activeSafety, newValue, v -> activeSafety = v);
  }

  public ArrayList<Item> getDriverSeatAdjusting() {
    return driverSeatAdjusting;
  }

  public void setDriverSeatAdjusting(ArrayList<Item> newValue) {
    setItemList(driverSeatAdjusting, newValue, v -> driverSeatAdjusting = v);
  }

  public ArrayList<Item> getPassengerSeatAdjusting() {
    return passengerSeatAdjusting;
  }

  public void setPassengerSeatAdjusting(ArrayList<Item> newValue) {
    setItemList(passengerSeatAdjusting, newValue, v -> passengerSeatAdjusting = v);
  }

  public ArrayList<Item> getPropCarAudioFormat() {
    return propCarAudioFormat;
  }

  public void setPropCarAudioFormat(ArrayList<Item> newValue) {
    setItemList(propCarAudioFormat, newValue, v -> propCarAudioFormat = v);
  }

  public ArrayList<Item> getPropCarAudioMedia() {
    return propCarAudioMedia;
  }

  public void setPropCarAudioMedia(ArrayList<Item> newValue) {
    setItemList(propCarAudioMedia, newValue, v -> propCarAudioMedia = v);
  }

  public List<Item> getAssistants() {
    return assistants;
  }

  public void setAssistants(List<Item> newValue) {
    setItemList(assistants, newValue, v -> assistants = v);
  }

  public List<Item> getSensors() {
    return sensors;
  }

  public void setSensors(List<Item> newValue) {
    setItemList(sensors, newValue, v -> sensors = v);
  }

  public List<Item> getExterior() {
    return exterior;
  }

  public void setExterior(List<Item> newValue) {
    setItemList(exterior, newValue, v -> exterior = v);
  }

  public List<Item> getHeating() {
    return heating;
  }

  public void setHeating(List<Item> newValue) {
    setItemList(heating, newValue, v -> heating = v);
  }

  public List<Item> getSecuritySystems() {
    return securitySystems;
  }

  public void setSecuritySystems(List<Item> newValue) {
    setItemList(securitySystems, newValue, v -> securitySystems = v);
  }

  public List<Item> getOthers() {
    return others;
  }

  public void setOthers(List<Item> newValue) {
    setItemList(others, newValue, v -> others = v);
  }

  // Joins item names with ", "; for example items named A, B and C give "A, B, C". A null or empty
  // list gives null rather than "", which is what lets setItemList treat empty and null alike.
  public String getStringFromItemsList(List<Item> list) {
    if (list == null || list.size() == 0) {
      return null;
    }

    StringBuilder sb = new StringBuilder();
    int size = list.size();

    for (int i = 0; i < size; i++) {
      sb.append(list.get(i).getName());
      // The separator is skipped after the last item, so there is no trailing comma.
      if (i != size - 1) {
        sb.append(", ");
      }
    }
    return sb.toString();
  }

  public Item getWheelAdjust() {
    return wheelAdjust;
  }

  public void setWheelAdjust(Item newValue) {
    setItem(wheelAdjust, newValue, v -> wheelAdjust = v);
  }

  public Item getPowerStreering() {
    return powerStreering;
  }

  public void setPowerStreering(Item newValue) {
    setItem(powerStreering, newValue, v -> powerStreering = v);
  }

  public Item getElectricWindow() {
    return electricWindow;
  }

  public void setElectricWindow(Item newValue) {
    setItem(electricWindow, newValue, v -> electricWindow = v);
  }

  public Item getLightType() {
    return lightType;
  }

  public void setLightType(Item newValue) {
    setItem(lightType, newValue, v -> lightType = v);
  }

  public Item getHeatSeatVal() {
    return heatSeat;
  }

  public void setHeatSeatVal(Item newValue) {
    setItem(heatSeat, newValue, v -> heatSeat = v);
  }

  public Item getSalonVal() {
    return salon;
  }

  public void setSalonVal(Item newValue) {
    setItem(salon, newValue, v -> salon = v);
  }

  public boolean isGps() {
    return this.isGps;
  }

  public void setGps(boolean value) {
    setBoolean(isGps, value, v -> isGps = v);
  }

  public boolean isComputer() {
    return this.isComputer;
  }

  public void setComputer(boolean value) {
    setBoolean(isComputer, value, v -> isComputer = v);
  }

  public boolean isHandsFree() {
    return this.isHandsFree;
  }

  public void setHandsFree(boolean handsFree) {
    setBoolean(isHandsFree, handsFree, v -> isHandsFree = v);
  }

  public boolean isElectricMirror() {
    return this.isElectricMirror;
  }

  public void setElectricMirror(boolean electricMirror) {
    setBoolean(isElectricMirror, electricMirror, v -> isElectricMirror = v);
  }

  public boolean isLeatherWheel() {
    return this.isLeatherWheel;
  }

  public void setLeatherWheel(boolean value) {
    setBoolean(isLeatherWheel, value, v -> isLeatherWheel = v);
  }

  public boolean isSunRoof() {
    return this.isSunRoof;
  }

  public void setSunRoof(boolean value) {
    setBoolean(isSunRoof, value, v -> isSunRoof = v);
  }

  public boolean isPanoramicRoof() {
    return this.isPanoramicRoof;
  }

  public void setPanoramicRoof(boolean value) {
    setBoolean(isPanoramicRoof, value, v -> isPanoramicRoof = v);
  }

  public boolean isFogLight() {
    return this.isFogLight;
  }

  public void setFogLight(boolean value) {
    setBoolean(isFogLight, value, v -> isFogLight = v);
  }

  public boolean isLampWasher() {
    return this.isLampWasher;
  }

  public void setLampWasher(boolean value) {
    setBoolean(isLampWasher, value, v -> isLampWasher = v);
  }

  public String getExternalId() {
    return this.externalId;
  }

  public void setExternalId(String externalId) {
    this.externalId = externalId;
  }

  public String getCheck() {
    return check;
  }

  public void setCheck(String check) {
    this.check = check;
  }

  public Brand getBrand() {
    return this.brand;
  }

  // First step of the vehicle chain. A real brand change clears the model and every step after it,
  // with their cached lists.
  public void setBrand(Brand brand) {
    final Brand oldBrand = this.brand;
    // A brand without an id is treated as no brand, so passing it clears the selection just as
    // null does.
    final Brand newBrand = brand == null || brand.getId() == null ? null : brand;

    // Brands are compared by id. Reselecting the same brand returns early and keeps the model and
    // everything after it.
    if ((oldBrand == null && newBrand == null) ||
        (oldBrand != null && newBrand != null && oldBrand.getId().equals(newBrand.getId()))) {
      return;
    }

    this.brand = newBrand;

    // Everything chosen for the old brand is dropped, including the engine data copied from the
    // old modification.
    model = null;

    year = null;
    yearsList = null;
    bodyType = null;
    bodyTypeList = null;
    doorsNum = null;
    doorsNumList = null;
    seatsNum = null;
    seatsNumList = null;

    modification = null;
    modificationList = null;
    engineVolume = null;
    enginePower = null;
    engineType = null;
    gearType = null;
    driveType = null;

    // Unlike the steps after it, a brand change leaves infoType null rather than naming a list to
    // fetch.
    setInfoType(null);
    notifyAboutChanges(this);
  }

  public ConcreteModel getConcreteModel() {
    return this.model;
  }

  // Second step. A model without a concrete id counts as null. Models are compared with equals,
  // and an actual change clears year and every step after it.
  public void setConcreteModel(ConcreteModel concreteModel) {
    final ConcreteModel oldConcreteModel = this.model;
    final ConcreteModel newConcreteModel = concreteModel == null || concreteModel.getConcreteModelId() == null ? null : concreteModel;

    if ((oldConcreteModel == null && newConcreteModel == null) ||
        (oldConcreteModel != null && oldConcreteModel.equals(newConcreteModel))) {
      return;
    }

    this.model = newConcreteModel;

    year = null;
    yearsList = null;
    bodyType = null;
    bodyTypeList = null;
    doorsNum = null;
    doorsNumList = null;
    seatsNum = null;
    seatsNumList = null;

    modification = null;
    modificationList = null;
    engineVolume = null;
    enginePower = null;
    engineType = null;
    gearType = null;
    driveType = null;

    // Tells observers the years list for the new model should be fetched next.
    setInfoType(INFO_TYPE_YEARS);
    notifyAboutChanges(this);
  }

  public String getYear() {
    return this.year;
  }

  // A year change clears body type and everything after it, then asks for body types.
  public void setYear(String year) {
    if ((this.year == null && year == null) || (this.year != null && this.year.equals(year))) {
      return;
    }

    this.year = year;

    bodyType = null;
    bodyTypeList = null;
    doorsNum = null;
    doorsNumList = null;
    seatsNum = null;
    seatsNumList = null;

    modification = null;
    modificationList = null;
    engineVolume = null;
    enginePower = null;
    engineType = null;
    gearType = null;
    driveType = null;

    setInfoType(INFO_TYPE_BODY_TYPES);
    notifyAboutChanges(this);
  }

  public Item getBodyType() {
    return this.bodyType;
  }

  // A body type without an id counts as null. A change clears doors and everything after it, then
  // asks for door counts.
  public void setBodyType(Item bodyType) {
    final Item oldBodyType = this.bodyType;
    final Item newBodyType = bodyType == null || bodyType.getId() == null ? null : bodyType;

    if ((oldBodyType == null && newBodyType == null) ||
        (oldBodyType != null && oldBodyType.equals(newBodyType))) {
      return;
    }

    this.bodyType = newBodyType;

    doorsNum = null;
    doorsNumList = null;
    seatsNum = null;
    seatsNumList = null;

    modification = null;
    modificationList = null;
    engineVolume = null;
    enginePower = null;
    engineType = null;
    gearType = null;
    driveType = null;

    setInfoType(INFO_TYPE_DOORS_NUMS);
    notifyAboutChanges(this);
  }

  public String getDoorsNum() {
    return this.doorsNum;
  }

  // A door count change clears seats and the modification with its engine data, then asks for seat
  // counts.
  public void setDoorsNum(String doorsNum) {
    if ((this.doorsNum == null && doorsNum == null) ||
        (this.doorsNum != null && this.doorsNum.equals(doorsNum))) {
      return;
    }

    this.doorsNum = doorsNum;

    seatsNum = null;
    seatsNumList = null;

    modification = null;
    modificationList = null;
    engineVolume = null;
    enginePower = null;
    engineType = null;
    gearType = null;
    driveType = null;

    setInfoType(INFO_TYPE_SEATS_NUMS);
    notifyAboutChanges(this);
  }

  public String getSeatsNum() {
    return this.seatsNum;
  }

  // Last step of the chain: it clears nothing after it and resets infoType to null.
  public void setSeatsNum(String seatsNum) {
    // A seat count of "0" is stored as null. Passing "0" while nothing is set is therefore a
    // no-op, and "0" clears an existing choice.
    if (Objects.equal(seatsNum, "0")) {
      seatsNum = null;
    }

    if ((this.seatsNum == null && seatsNum == null) ||
        (this.seatsNum != null && this.seatsNum.equals(seatsNum))) {
      return;
    }

    this.seatsNum = seatsNum;

    setInfoType(null);
    notifyAboutChanges(this);
  }

  public Modification getModification() {
    return this.modification;
  }

  // Modifications are compared by modification id. A new modification copies its engine power and
  // volume and looks up engine, gear and drive types by the ids it carries. null clears all five
  // engine fields.
  public void setModification(Modification modification, Dictionaries dictionaries) {
    if ((this.modification == null && modification == null) ||
        (modification != null && this.modification != null &&
            this.modification.getModificationId().equals(modification.getModificationId()))) {
      return;
    }

    this.modification = modification;

    if (modification != null) {
      enginePower = modification.getEnginePower();
      engineVolume = modification.getEngineVolume();
      engineType = dictionaries.getEngineTypeById(modification.getEngineTypeId());
      gearType = dictionaries.getGearTypeById(modification.getGearTypeId());
      driveType = dictionaries.getDriveTypeById(modification.getDriveTypeId());
    } else {
      engineVolume = null;
      enginePower = null;
      engineType = null;
      gearType = null;
      driveType = null;
    }

    setInfoType(null);
    notifyAboutChanges(this);
  }

  public String getEngineVolume() {
    return this.engineVolume;
  }

  // Engine volume, power, VIN, description and mileage are edited on their own: they use the
  // null-safe string compare and clear nothing else.
  public void setEngineVolume(String engineVolume) {
    if ((this.engineVolume == null && engineVolume == null) ||
        (this.engineVolume != null && this.engineVolume.equals(engineVolume))) {
      return;
    }

    this.engineVolume = engineVolume;

    setInfoType(null);
    notifyAboutChanges(this);
  }

  public String getEnginePower() {
    return this.enginePower;
  }

  public void setEnginePower(String enginePower) {
    if ((this.enginePower == null && enginePower == null) ||
        (this.enginePower != null && this.enginePower.equals(enginePower))) {
      return;
    }

    this.enginePower = enginePower;

    setInfoType(null);
    notifyAboutChanges(this);
  }

  public Item getEngineType() {
    return this.engineType;
  }

  public void setEngineType(Item engineType) {
    // Engine, gear and drive types use setItem, so manual edits are compared by id, and nothing
    // after them is cleared.
    setItem(this.engineType, engineType, v -> this.engineType = v);
  }

  public Item getGearType() {
    return this.gearType;
  }

  public void setGearType(Item gearType) {
    setItem(this.gearType, gearType, v -> this.gearType = v);
  }

  public Item getDriveType() {
    return this.driveType;
  }

  public void setDriveType(Item driveType) {
    setItem(this.driveType, driveType, v -> this.driveType = v);
  }

  public Item getPtsVal() {
    return ptsVal;
  }

  public void setPtsVal(Item val) {
    setItem(ptsVal, val, v -> ptsVal = v);
  }

  public Item getCarStateVal() {
    return carStateVal;
  }

  public void setCarStateVal(Item carStateValId) {
    setItem(carStateVal, carStateValId, v -> carStateVal = v);
  }

  public Item getWheelVal() {
    return wheelVal;
  }

  public void setWheelVal(Item wheelVal) {
    setItem(this.wheelVal, wheelVal, v -> this.wheelVal = v);
  }

  public Item getColorVal() {
    return colorVal;
  }

  public void setColorVal(Item colorVal) {
    setItem(this.colorVal, colorVal, v -> this.colorVal = v);
  }

  public Item getEffectVal() {
    return effectVal;
  }

  public void setEffectVal(Item effectVal) {
    setItem(this.effectVal, effectVal, v -> this.effectVal = v);
  }

  public String getVinCode() {
    return this.vinCode;
  }

  public void setVinCode(String vinCode) {
    if ((this.vinCode == null && vinCode == null) ||
        (this.vinCode != null && this.vinCode.equals(vinCode))) {
      return;
    }

    this.vinCode = vinCode;

    setInfoType(null);
    notifyAboutChanges(this);
  }

  public String getDescription() {
    return this.description;
  }

  public void setDescription(String description) {
    if ((this.description == null && description == null) ||
        (this.description != null && this.description.equals(description))) {
      return;
    }

    this.description = description;

    setInfoType(null);
    notifyAboutChanges(this);
  }

  public String getMileage() {
    return this.mileage;
  }

  public void setMileage(String mileage) {
    if ((this.mileage == null && mileage == null) ||
        (this.mileage != null && this.mileage.equals(mileage))) {
      return;
    }

    this.mileage = mileage;

    setInfoType(null);
    notifyAboutChanges(this);
  }

  public boolean isAerography() {
    return this.isAerography;
  }

  public void setAerography(boolean value) {
    setBoolean(isAerography, value, v -> isAerography = v);
  }

  @SuppressWarnings("unused")
  public boolean isUnRunning() {
    return this.isUnRunning;
  }

  public void setUnRunning(boolean value) {
    setBoolean(isUnRunning, value, v -> isUnRunning = v);
  }

  public boolean isOnGuarantee() {
    return this.isOnGuarantee;
  }

  public void setOnGuarantee(boolean value) {
    setBoolean(isOnGuarantee, value, v -> isOnGuarantee = v);
  }

  public boolean isCustomsCleared() {
    return this.isCustomsCleared;
  }

  public void setCustomsCleared(boolean value) {
    setBoolean(isCustomsCleared, value, v -> isCustomsCleared = v);
  }

  public ArrayList<String> getSeatsNumList() {
    // The list getters report an empty list as null, so callers need only one check for "nothing
    // to offer".
    return seatsNumList != null && !seatsNumList.isEmpty() ? seatsNumList : null;
  }

  public void setSeatsNumList(ArrayList<String> seatsNumList) {
    this.seatsNumList = seatsNumList;
  }

  public ArrayList<Item> getBodyTypeList() {
    return bodyTypeList != null && !bodyTypeList.isEmpty() ? bodyTypeList : null;
  }

  public void setBodyTypeList(ArrayList<Item> bodyTypeList) {
    this.bodyTypeList = bodyTypeList;
  }

  public ArrayList<String> getYearsList() {
    return yearsList != null && !yearsList.isEmpty() ? yearsList : null;
  }

  public void setYearsList(ArrayList<String> yearsList) {
    this.yearsList = yearsList;
  }

  public ArrayList<String> getDoorsNumList() {
    return doorsNumList != null && !doorsNumList.isEmpty() ? doorsNumList : null;
  }

  public void setDoorsNumList(ArrayList<String> doorsNumList) {
    this.doorsNumList = doorsNumList;
  }

  public ArrayList<Modification> getModificationList() {
    return modificationList != null && !modificationList.isEmpty() ? modificationList : null;
  }

  public void setModificationList(ArrayList<Modification> modificationList) {
    this.modificationList = modificationList;
  }

  public String getInfoType() {
    return infoType;
  }

  public boolean isWithCarPriceCheck() {
    return isWithCarPriceCheck;
  }

  public void setWithCarPriceCheck(boolean value) {
    // The boolean is boxed and compared with Objects.equal, so only a flip notifies.
    setObj(this.isWithCarPriceCheck, value, v -> this.isWithCarPriceCheck = v);
  }

  // Lists are equal when their joined names are equal; for example old [A, B] and new [A, B] made
  // of other objects are not a change, while [B, A] is. Null and empty lists both join to null and
  // so match.
  private <T extends List<Item>> void setItemList(T previewList, T list, Action<T> propertySetter) {
    setObj(previewList, list, (l1, l2) -> Objects.equal(l1 == null ? null : getStringFromItemsList(l1), getStringFromItemsList(l2)),
        propertySetter);
  }

  private void setItem(Item previewItem, Item item, Action<Item> propertySetter) {
    // Two nulls are equal, null and non-null differ, and two items are equal when their ids are
    // equal.
    setObj(previewItem, item, (i1, i2) -> (i1 == null && i2 == null) ||
        (i1 != null && i2 != null && Objects.equal(i1.getId(), i2.getId())), propertySetter);
  }

  private void setBoolean(boolean preview, boolean value, Action<Boolean> propertySetter) {
    setObj(preview, value, (i1, i2) -> i1 == i2, propertySetter);
  }

  // Default compare for fields without a special rule: Objects.equal, meaning both null or
  // equals() true.
  private <T> void setObj(T preview, T value, Action<T> propertySetter) {
    setObj(preview, value, Objects::equal, propertySetter);
  }

  // Core of the change tracking. If compare says the values match, nothing happens. Otherwise the
  // value is stored through the setter lambda first, then infoType is cleared, so observers see
  // the new state with no pending list request.
  private <T> void setObj(T preview, T value, Function2<T, T, Boolean> compare, Action<T> propertySetter) {
    if (compare.invoke(preview, value)) {
      return;
    }

    propertySetter.apply(value);
    setInfoType(null);
    notifyAboutChanges();
  }

  // Plain assignment with no notification; the chain setters call it just before notifying.
  public void setInfoType(String newValue) {
    infoType = newValue;
  }

  public boolean isCommentsEnabled() {
    return commentsEnabled;
  }

  // Assigned directly, without compare or notification.
  public void setCommentsEnabled(boolean commentsEnabled) {
    this.commentsEnabled = commentsEnabled;
  }

  //первый Step
  public boolean isCompleteAllRequiredFieldsStep1(Config config) {
    // Step one needs every vehicle field from brand to modification, except seats, plus the engine
    // data and the condition fields. The checks run in form order and stop at the first gap.
    if (brand == null) return false;
    if (model == null) return false;
    if (year == null) return false;
    if (bodyType == null) return false;
    if (doorsNum == null) return false;
    if (modification == null) return false;
    if (engineType == null) return false;
    if (isEngineVolumeNotValid()) return false;
    if (isEnginePowerNotValid()) return false;
    if (gearType == null) return false;
    if (driveType == null) return false;
    if (wheelVal == null) return false;
    if (carStateVal == null) return false;
    if (colorVal == null) return false;
    if (isMileageNotValid()) return false;
    if (ptsVal == null) return false;
    // VIN is checked last because the rule reads year and wheelVal, which are already known to be
    // set by this point.
    return !isVinNotValid(config);
  }

  public boolean isEngineVolumeNotValid() {
    // Volume must parse as a float between 0.1 and 20 inclusive; "1.6" passes, while "0.05", ""
    // and null fail.
    return isEmpty(engineVolume) || !isInRange(engineVolume, 0.1f, 20f);
  }

  public boolean isEnginePowerNotValid() {
    // Power must parse as a whole number from 10 to 1600, so "150.5" fails because
    // Integer.parseInt rejects it.
    return isEmpty(enginePower) || !isInRange(enginePower, 10, 1600);
  }

  public boolean isMileageNotValid() {
    // Mileage must be a whole number from 1 to 999999; "0" fails.
    return isEmpty(mileage) || !isInRange(mileage, 1, 999_999);
  }

  public boolean isVinNotValid(Config config) {
    // Flags the VIN when it is required or something was typed, and the text is not a well-formed
    // VIN. For example, an empty VIN when not required passes, but any non-empty malformed VIN
    // fails.
    return (isVinRequired(config) || !isEmpty(vinCode)) && !isEnteredVinFieldValid();
  }

  private boolean isVinRequired(Config config) {
    boolean result = false;

    try {
      // A null or non-numeric year makes parseInt throw NumberFormatException, which leaves the
      // result false.
      boolean afterTwoThousandYear = Integer.parseInt(year) >= 2000;
      // Required only when the config asks for it, the year is 2000 or later, and the wheel type
      // id equals "1". For example, year "2015" with config on and wheel id "1" makes an empty VIN
      // fail step one.
      result = config.getRequiredVin() && afterTwoThousandYear && wheelVal.getId().equals("1");
    } catch (NumberFormatException e) {
      //result - false
    }

    return result;
  }

  private boolean isEnteredVinFieldValid() {
    // Needs exactly 17 characters, all matched by VIN_CODE_CHECKER. Regex.matches tests the whole
    // string, so one lowercase letter fails.
    return !isEmpty(vinCode) && vinCode.length() == 17 && VIN_CODE_CHECKER.matches(vinCode);
  }

  private boolean isEmpty(CharSequence value) {
    return value == null || value.length() == 0;
  }

  // Inclusive on both ends. Any parse failure yields false, so the caller reports the value as
  // invalid.
  private boolean isInRange(String value, float from, float to) {
    boolean result = false;

    try {
      float val = Float.parseFloat(value);
      result = val <= to && val >= from;
    } catch (NumberFormatException e) {
      // result - false
    }

    return result;
  }

  // Integer version: decimals, spaces or values outside the int range fail the parse and give
  // false.
  private boolean isInRange(String value, int from, int to) {
    boolean result = false;

    try {
      int val = Integer.parseInt(value);
      result = val <= to && val >= from;
    } catch (NumberFormatException e) {
      // result - false
    }

    return result;
  }

  // The last step needs a non-null price that the given pricePrepare check accepts, a non-empty
  // phone and a chosen region. The price check is left to the caller.
  public boolean isCompleteAllRequiredFieldsLastStep(Function1<String, Boolean> pricePrepare) {
    if (price == null || !pricePrepare.invoke(price)) {
      return false;
    }
    if (phoneContact == null || phoneContact.isEmpty()) {
      return false;
    }
    if (region == null) {
      return false;
    }
    return true;
  }

  // Builds an Advert from these options, then stores the ids from the server's change response on
  // it.
  public Advert toAdvert(ChangeAdvertResponse changeAdvertResponse) {
    final Advert advert = new Advert(this);
    advert.setId(changeAdvertResponse.getAdvertId());
    advert.setYoulaId(changeAdvertResponse.getYoulaAdvertId());
    advert.setUserAdvertId(changeAdvertResponse.getUserAdvertId());

    return advert;
  }

  public void setAdvertOptionListener(AdvertOptionsListener advertOptionsListener) {
    this.advertOptionsListener = advertOptionsListener;
  }

  public void notifyAboutChanges() {
    notifyAboutChanges(this);
  }

  // Reads each target into a local once, then calls the listener first and the subject second;
  // either target may be missing.
  protected void notifyAboutChanges(AdvertOptions advertOptions) {
    final AdvertOptionsListener advertOptionsListener = this.advertOptionsListener;
    if (advertOptionsListener != null) {
      advertOptionsListener.onAdvertOptionChanged(advertOptions);
    }
    final PublishSubject<AdvertOptions> subject = this.subject;
    if (subject != null) {
      subject.onNext(advertOptions);
    }
  }

  // Returns the subject just stored, so a caller can attach and subscribe in one expression.
  public PublishSubject<AdvertOptions> setSubject(PublishSubject<AdvertOptions> subject) {
    return this.subject = subject;
  }

  @SuppressWarnings("unused")
  public void avoidNotify(Function1<AdvertOptions, Unit> f) {
    final AdvertOptionsListener advertOptionsListener = this.advertOptionsListener;
    this.advertOptionsListener = null;
    f.invoke(this);
    this.advertOptionsListener = advertOptionsListener;
  }

  // Maps null to "" and leaves any other string as it is.
  private String notNull(String s) {
    return s == null ? "" : s;
  }

  // Values stored in infoType by the chain setters to name the list to load next.
  public static final String INFO_TYPE_YEARS = "years";
  public static final String INFO_TYPE_MODIFICATIONS = "modifications";
  public static final String INFO_TYPE_BODY_TYPES = "bodytypes";
  public static final String INFO_TYPE_DOORS_NUMS = "doorsNum";
  public static final String INFO_TYPE_SEATS_NUMS = "seatsNum";
  public static final String INFO_TYPE_EQUIPMENTS = "equipments";

  // Older callback path; notifyAboutChanges calls it together with the PublishSubject.
  @Deprecated
  public interface AdvertOptionsListener {
    @Deprecated
    void onAdvertOptionChanged(AdvertOptions advertOptions);
  }

  // A map point with an address. Instances are immutable, and equality covers all three fields so
  // that setCoord can detect a move.
  public static final class Coord implements Serializable {
    public final String address;
    public final double lat;
    public final double lng;

    public Coord(double lat, double lng, String address) {
      this.lat = lat;
      this.lng = lng;
      this.address = address;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;
      Coord coord = (Coord) o;
      // Double.compare makes NaN equal to NaN and tells 0.0 from -0.0, unlike ==.
      return Double.compare(coord.lat, lat) == 0 &&
          Double.compare(coord.lng, lng) == 0 &&
          Objects.equal(address, coord.address);
    }

    @Override
    public int hashCode() {
      // Hashes the same three fields that equals compares, keeping hashCode consistent with
      // equals.
      return Objects.hashCode(lat, lng, address);
    }
  }

  // Default checkbox states. Customs clearance is the inverse of the others, matching the field
  // initializers above.
  private static final boolean DEFAULT_VALUE_FOR_CHECKED_VIEW = false;
  private static final boolean DEFAULT_VALUE_IS_UN_RUNNING = DEFAULT_VALUE_FOR_CHECKED_VIEW;
  private static final boolean DEFAULT_VALUE_IS_ON_GUARANTEE = DEFAULT_VALUE_FOR_CHECKED_VIEW;
  private static final boolean DEFAULT_VALUE_IS_AEROGRAPHY = DEFAULT_VALUE_FOR_CHECKED_VIEW;
  private static final boolean DEFAULT_VALUE_IS_CUSTOMS_CLEARED = !DEFAULT_VALUE_FOR_CHECKED_VIEW;
  // Allows digits and capital letters except I, O and Q. Length is checked separately in
  // isEnteredVinFieldValid.
  private static final Regex VIN_CODE_CHECKER = new Regex("[0-9A-HJ-NPR-Z]*");
}
