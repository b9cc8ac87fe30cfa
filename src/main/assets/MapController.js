// Map page controller loaded into the map WebView. Keeps the state the native side sets.
var MapController = {
  markers: [],
  center: null,
  zoom: 10,
  setCenter: function (lat, lng, zoom) { this.center = [lat, lng]; if (zoom) { this.zoom = zoom; } },
  addMarker: function (id, lat, lng) { this.markers.push({ id: id, lat: lat, lng: lng }); },
  clear: function () { this.markers = []; }
};
