// setCompany and textModify, which PrivacyActivity calls after each page loads.
function setCompany(name) {
    var items = document.getElementsByClassName("company");
    for (var i = 0; i < items.length; i++) items[i].textContent = name;
}
function textModify(name) {
    var items = document.getElementsByClassName("appname");
    for (var i = 0; i < items.length; i++) items[i].textContent = name;
}
